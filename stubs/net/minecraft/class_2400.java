// Stand-in for Minecraft 1.20.1's DefaultParticleType (intermediary class_2400), which no registry here serves.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String name;

    public class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

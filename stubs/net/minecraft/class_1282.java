// Stand-in for Minecraft 1.20.1's DamageSource (intermediary class_1282), which no registry here serves.
package net.minecraft;

public class class_1282 {
    public final String name;

    public class_1282(String name) {
        this.name = name;
    }
}

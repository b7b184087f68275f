// Stand-in for Minecraft 1.20.1's EntityAttribute (intermediary class_1320), which no registry here serves.
package net.minecraft;

public class class_1320 {
    public final String name;

    public class_1320(String name) {
        this.name = name;
    }
}

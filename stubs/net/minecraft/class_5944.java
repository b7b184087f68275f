// Stand-in for Minecraft 1.20.1's ShaderProgram (intermediary class_5944), which no registry here serves.
package net.minecraft;

public class class_5944 {
    public final String name;

    public class_5944(String name) {
        this.name = name;
    }
}

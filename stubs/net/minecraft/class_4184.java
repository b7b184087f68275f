// Stand-in for Minecraft 1.20.1's Camera (intermediary class_4184), which no registry here serves.
package net.minecraft;

public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() {
        return pos;
    }
}

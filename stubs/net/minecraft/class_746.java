// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (intermediary class_746), which no registry here serves.
package net.minecraft;

/** The local player as the client sees it; the start keeps it level with the server's. */
public class class_746 extends class_1657 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }
}

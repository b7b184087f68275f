// Stand-in for Minecraft 1.20.1's Registries (intermediary class_7923), which no registry here serves.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2370<>();
    public static final class_2378<class_1291> field_41174 = new class_2370<>();
}

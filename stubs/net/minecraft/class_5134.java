// Stand-in for Minecraft 1.20.1's EntityAttributes (intermediary class_5134), which no registry here serves.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23719 = new class_1320("generic.movement_speed");
    public static final class_1320 field_23723 = new class_1320("generic.attack_speed");
}

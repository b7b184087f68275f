// Stand-in for Minecraft 1.20.1's ParticleTypes (intermediary class_2398), which no registry here serves.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11226 = new class_2400("minecraft:entity_effect");
    public static final class_2400 field_11240 = new class_2400("minecraft:flame");
    public static final class_2400 field_17430 = new class_2400("minecraft:campfire_cosy_smoke");
}

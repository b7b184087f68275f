// Stand-in for Minecraft 1.20.1's StatusEffectCategory (intermediary class_4081), which no registry here serves.
package net.minecraft;

public enum class_4081 {
    field_18272
}

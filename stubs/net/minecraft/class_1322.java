// Stand-in for Minecraft 1.20.1's EntityAttributeModifier (intermediary class_1322), which no registry here serves.
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID uuid, String name, double amount, class_1323 operation) {
    /** Only the total multiplier is used: the value is multiplied by 1 + amount. */
    public enum class_1323 {
        field_6331
    }
}

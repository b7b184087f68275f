// Stand-in for Minecraft 1.20.1's StatusEffects (intermediary class_1294), which no registry here serves.
package net.minecraft;

public class class_1294 {
    /** Slowness: 15% less movement speed per level. */
    public static final class_1291 field_5909 = class_2378.method_10230(class_7923.field_41174, new class_2960("slowness"),
            new class_1291(class_4081.field_18272, 0x5a6c81).method_5566(class_5134.field_23719,
                    "4b1e2c3d-5f60-4a71-8b92-a3b4c5d6e7f8", -0.15, class_1322.class_1323.field_6331));
}

// Stand-in for Minecraft 1.20.1's VertexFormats (intermediary class_290), which no registry here serves.
package net.minecraft;

public class class_290 {
    public static final class_293 field_1576 = new class_293("position_color");
    public static final class_293 field_20887 = new class_293("position_color_texture");
}

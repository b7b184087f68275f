// Stand-in for Minecraft 1.20.1's GameRenderer (intermediary class_757), which no registry here serves.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");
    private static final class_5944 POSITION_COLOR_TEX = new class_5944("position_color_tex");

    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }

    public static class_5944 method_34541() {
        return POSITION_COLOR_TEX;
    }
}

// Stand-in for Minecraft 1.20.1's Tessellator (intermediary class_289), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/** Draw reports its mode, vertex count and the centre of the vertices in world coordinates. */
public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    public static final List<Draw> draws = new ArrayList<>();

    private final class_287 buffer = new class_287();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }

    public void method_1350() {
        Vector3f sum = new Vector3f();
        for (Vector3f vertex : buffer.vertices) sum.add(vertex);
        int count = buffer.vertices.size();
        // The matrices are camera-relative, so the camera position brings the centre back to the world.
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
        sum.div(Math.max(1, count));
        draws.add(new Draw(buffer.mode, count, camera.method_1031(sum.x, sum.y, sum.z)));
        buffer.vertices.clear();
    }

    public record Draw(class_293.class_5596 mode, int count, class_243 centre) {
        @Override
        public String toString() {
            return mode + " " + count + " vertices at " + centre;
        }
    }
}

// Stand-in for Minecraft 1.20.1's BufferBuilder (intermediary class_287), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Collects the positions of the vertices, as the matrix places them; colour and texture are dropped. */
public class class_287 implements class_4588 {
    class_293.class_5596 mode;
    final List<Vector3f> vertices = new ArrayList<>();
    private Vector3f pending;

    public void method_1328(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
        vertices.clear();
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        pending = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public void method_1344() {
        vertices.add(pending);
    }
}

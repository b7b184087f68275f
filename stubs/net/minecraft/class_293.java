// Stand-in for Minecraft 1.20.1's VertexFormat (intermediary class_293), which no registry here serves.
package net.minecraft;

public class class_293 {
    public final String name;

    public class_293(String name) {
        this.name = name;
    }

    public enum class_5596 {
        field_27379("triangles"),
        field_27382("quads");

        private final String name;

        class_5596(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}

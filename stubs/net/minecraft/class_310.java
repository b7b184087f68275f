// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310), which no registry here serves.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** The client: its world, player and renderer, and the tasks handed to it, run once a tick. */
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}

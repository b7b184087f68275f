// Stand-in for Minecraft 1.20.1's World (intermediary class_1937), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Holds the entities and the scoreboard, answers box queries, plays sounds, counts particles. */
public abstract class class_1937 {
    public final List<class_1297> entities;
    public final class_269 scoreboard;
    public final List<class_2960> sounds = new ArrayList<>();
    public final Map<String, Integer> particles = new TreeMap<>();

    protected class_1937(List<class_1297> entities, class_269 scoreboard) {
        this.entities = entities;
        this.scoreboard = scoreboard;
    }

    /**
     * Always false here, so every world acts as the server side; Minecraft returns the world's own
     * client flag.
     */
    public boolean method_8608() {
        return false;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) if (entity.method_5628() == id) return entity;
        return null;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * The except player is ignored here, while Minecraft's server world sends the sound to nearby
     * players other than that one.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s at (%.2f, %.2f, %.2f)%n", sound.method_14833(), x, y, z);
        sounds.add(sound.method_14833());
    }

    /** Only a client world shows particles. */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    protected void countParticles(class_2394 particle, int count) {
        particles.merge(particle.toString(), count, Integer::sum);
    }
}

// Stand-in for Minecraft 1.20.1's ServerWorld (intermediary class_3218), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(new ArrayList<>(), new class_269());
    }

    /** Counts the particles sent; returns how many players are in the world to see them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                    double dx, double dy, double dz, double speed) {
        countParticles(particle, count);
        return method_18766(p -> true).size();
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && predicate.test(player)) players.add(player);
        }
        return players;
    }
}

// Stand-in for Minecraft 1.20.1's ClientWorld (intermediary class_638), which no registry here serves.
package net.minecraft;

/** The client's view of a server world: the same entities and scoreboard, its own particles. */
public class class_638 extends class_1937 {
    public class_638(class_1937 mirrored) {
        super(mirrored.entities, mirrored.scoreboard);
    }

    @Override
    public boolean method_8608() {
        return true;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        countParticles(particle, 1);
    }
}

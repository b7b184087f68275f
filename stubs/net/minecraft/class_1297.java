// Stand-in for Minecraft 1.20.1's Entity (intermediary class_1297), which no registry here serves.
package net.minecraft;

import java.util.UUID;

/** Anything in a world: id, UUID, name, position, a 0.6 x 1.8 box, head angles and age. */
public abstract class class_1297 {
    private static int nextId = 1;

    private final int id = nextId++;
    private final UUID uuid;
    private final String name;
    protected final class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    public int field_6012;
    public int field_6008;

    protected class_1297(class_1937 world, String name, UUID uuid) {
        this.world = world;
        this.name = name;
        this.uuid = uuid;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5820() {
        return name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYaw() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setAngles(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Every entity is a fixed 1.8 tall here; Minecraft takes the height from the entity's
     * dimensions, which differ by type and pose.
     */
    public float method_17682() {
        return 1.8f;
    }

    protected float getEyeHeight() {
        return 0.85f * method_17682();
    }

    /**
     * Here tickDelta is ignored; Minecraft blends the previous and current position by it.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + getEyeHeight(), z);
    }

    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3);
    }

    public double method_5858(class_1297 other) {
        class_243 d = method_19538().method_1020(other.method_19538());
        return d.method_1026(d);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * Always true here; Minecraft's entity stays alive until it is removed.
     */
    public boolean method_5805() {
        return true;
    }

    public void tick() {
        field_6012++;
        if (field_6008 > 0) field_6008--;
    }
}

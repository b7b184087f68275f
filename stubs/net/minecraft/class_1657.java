// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657), which no registry here serves.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A player, with the offline-mode UUID of its name; a creative player takes no damage. */
public abstract class class_1657 extends class_1309 {
    public boolean creative;

    protected class_1657(class_1937 world, String name) {
        super(world, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_269 method_7327() {
        return world.scoreboard;
    }

    public boolean method_7337() {
        return creative;
    }

    @Override
    protected float getEyeHeight() {
        return 1.62f;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return !creative && super.method_5643(source, amount);
    }
}

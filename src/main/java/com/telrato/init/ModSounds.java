/*
 * Registers five sound events when the class first loads, in field declaration order. init only
 * logs, but calling it triggers that load.
 */
package com.telrato.init;

import com.telrato.TelraTo;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {
    public static final class_3414 SUNRAY_LOOP = register("sunray_loop");
    public static final class_3414 SUNRAY_END = register("sunray_end");
    public static final class_3414 SPIRITS_SUMMON = register("spirits_summon");
    public static final class_3414 SPIRITS_LAUNCH = register("spirits_launch");
    public static final class_3414 SPIRITS_EXPLODE = register("spirits_explode");

    /**
     * Builds the mod-namespaced id once and uses it both as the registry key and as the sound
     * event's own id, so the two always match.
     */
    private static class_3414 register(String name) {
        class_2960 id = TelraTo.id(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void init() {
        TelraTo.LOGGER.info("Sounds registered");
    }
}

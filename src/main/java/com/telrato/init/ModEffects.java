/*
 * Registers two custom effects in the game's effect registry as static fields, each under a
 * mod-namespaced id and with a colour. Calling init forces the class to load, which runs the
 * registration. init itself only logs.
 */
package com.telrato.init;

import com.telrato.TelraTo;
import com.telrato.effect.IcarusFireEffect;
import com.telrato.effect.SpiritFireEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public class ModEffects {
    public static final class_1291 SPIRIT_FIRE = class_2378.method_10230(
            class_7923.field_41174,
            TelraTo.id("spirit_fire"),
            new SpiritFireEffect(class_4081.field_18272, 0xFF6600)
    );

    public static final class_1291 ICARUS_FIRE = class_2378.method_10230(
            class_7923.field_41174,
            TelraTo.id("icarus_fire"),
            new IcarusFireEffect(class_4081.field_18272, 0xFF4400)
    );

    public static void init() {
        TelraTo.LOGGER.info("Effects registered");
    }
}

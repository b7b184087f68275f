/*
 * A class_1291 subclass that adds a -0.5 field_6331 modifier to class_5134.field_23719. In
 * method_5572 it deals 1.5 damage and emits flame particles, and method_5552 limits when it
 * answers true. It matches SpiritFireEffect except for the attribute and the identifier string.
 */
package com.telrato.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2398;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class IcarusFireEffect extends class_1291 {
    public IcarusFireEffect(class_4081 category, int color) {
        super(category, color);
        // Halve movement speed while the effect is active
        this.method_5566(class_5134.field_23719,
            "e1e2e3e4-f5f6-7890-abcd-ef1234567891",
            -0.5,
            class_1322.class_1323.field_6331);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // Reset invulnerability ticks so the damage always applies
        entity.field_6008 = 0;
        
        // Deal 1.5 damage
        entity.method_5643(entity.method_48923().method_48831(), 1.5f);
        // Zeroed again after the hit, so the counter is left at 0 whatever the damage call set it
        // to.
        entity.field_6008 = 0;
        
        // Spawn flame particles around the body
        if (entity.method_37908().method_8608()) {
            for (int i = 0; i < 3; i++) {
                // Each offset is (random - 0.5) * 0.8, which falls between -0.4 and 0.4. The y
                // value starts at half of method_17682(), e.g. 0.9 for a height of 1.8. Each
                // particle drifts at 0.02 on y.
                entity.method_37908().method_8406(class_2398.field_11240,
                    entity.method_23317() + (Math.random() - 0.5) * 0.8,
                    entity.method_23318() + entity.method_17682() * 0.5 + (Math.random() - 0.5) * 0.8,
                    entity.method_23321() + (Math.random() - 0.5) * 0.8,
                    0.0, 0.02, 0.0);
            }
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True only on multiples of 20: 60, 40, 20 and 0 pass, while 59 and 21 do not.
        return duration % 20 == 0;
    }
}

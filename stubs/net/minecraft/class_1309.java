// Stand-in for Minecraft 1.20.1's LivingEntity (intermediary class_1309), which no registry here serves.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Health out of 20, damage and death, and the status effects it carries. */
public abstract class class_1309 extends class_1297 {
    public float field_6241;
    private float health = 20;
    private final class_5819 random = new Random()::nextFloat;
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return 20;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public class_5819 method_6051() {
        return random;
    }

    @Override
    public boolean method_5805() {
        return health > 0;
    }

    /** Skipped while dead or while field_6008 is above 10; a hit sets it to 20. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || field_6008 > 10) return false;
        method_6033(health - amount);
        field_6008 = 20;
        System.out.printf("damage %s %.3f (%s), health %.3f%n", method_5820(), amount, source.name, health);
        if (!method_5805()) System.out.println("death " + method_5820());
        return true;
    }

    /** A new instance of an effect replaces the one it already has. */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        System.out.println("effect " + class_7923.field_41174.getId(effect.effect) + " " + effect.duration
                + " ticks, amplifier " + effect.amplifier + " -> " + method_5820());
        return true;
    }

    /** Ages, then each effect applies when its type says so and counts down; at 0 it goes. */
    @Override
    public void tick() {
        super.tick();
        Iterator<class_1293> it = effects.values().iterator();
        while (it.hasNext()) {
            class_1293 effect = it.next();
            if (effect.effect.method_5552(effect.duration, effect.amplifier)) effect.effect.method_5572(this, effect.amplifier);
            if (--effect.duration <= 0) it.remove();
        }
    }
}

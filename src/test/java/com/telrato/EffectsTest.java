/*
 * Checks the two fire effects that ModEffects declares. Each effect's attribute modifier must be
 * -0.5 with operation field_6331. Once the effect command puts an effect on a zombie, method_6032
 * must fall by 1.5 per burn until the zombie's effects are empty.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrato.init.ModEffects;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

/** Spirit Fire and Icarus Fire, given as the game gives any registered effect. */
class EffectsTest extends Game {
    private static void assertHalves(class_1322 modifier) {
        assertEquals(-0.5, modifier.amount());
        assertEquals(class_1322.class_1323.field_6331, modifier.operation());
    }

    @Test
    void spiritFireBurnsEveryTwentyTicksAndHalvesAttackSpeed() throws InterruptedException {
        class_1309 zombie = Game.spawn("Zombie", 0, 64, 5);
        Game.run("effect Zombie telrato:spirit_fire 3");
        assertHalves(ModEffects.SPIRIT_FIRE.attributeModifiers.get(class_5134.field_23723));
        // The value goes from 20 to 18.5 after one tick, so the first burn comes at once and takes
        // 1.5.
        Game.tick(1);
        assertEquals(18.5f, zombie.method_6032());
        Game.tick(19);
        assertEquals(18.5f, zombie.method_6032());
        // It is still 18.5 at tick 20 yet 15.5 at tick 60, so two more burns of 1.5 land in
        // between, and the effect has run out by then.
        Game.tick(40);
        assertEquals(15.5f, zombie.method_6032());
        assertTrue(zombie.effects.isEmpty());
    }

    @Test
    void icarusFireBurnsAndHalvesMovementSpeed() throws InterruptedException {
        class_1309 zombie = Game.spawn("Zombie", 0, 64, 5);
        Game.run("effect Zombie telrato:icarus_fire 1");
        assertHalves(ModEffects.ICARUS_FIRE.attributeModifiers.get(class_5134.field_23719));
        // One burn of 1.5 within 20 ticks, and the effect has run out by then.
        Game.tick(20);
        assertEquals(18.5f, zombie.method_6032());
        assertTrue(zombie.effects.isEmpty());
    }
}

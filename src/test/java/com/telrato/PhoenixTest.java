/*
 * Switches phoenix fire with its command, which sets the player's phoenix_fire objective entry to
 * 1 or 0, and watches method_6032 of mobs around the caster. A pulse comes every ten ticks and
 * takes a sixteenth of what the caster lacks from 20. Phoenix sacrifice takes a fifth of the
 * caster's current value, with 1 as the floor.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.minecraft.class_1309;
import net.minecraft.class_266;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Phoenix fire and phoenix sacrifice. */
class PhoenixTest extends Game {
    /** Ticks until the first pulse has hurt the entity; returns how many ticks that took. */
    private static int ticksToPulse(class_1309 entity) throws InterruptedException {
        // Ten ticks is one pulse period, so -1 means no pulse came.
        float before = entity.method_6032();
        for (int i = 1; i <= 10; i++) {
            Game.tick(1);
            if (entity.method_6032() != before) return i;
        }
        return -1;
    }

    @Test
    void phoenixFireHurtsWhatIsNearByASixteenthOfTheMissingHealth() throws InterruptedException {
        Game.run("/phoenixfire on @s");
        class_266 objective = Game.player.method_7327().method_1170("phoenix_fire");
        assertNotNull(objective);
        assertEquals(1, Game.player.method_7327().method_1180("Player", objective).method_1126());
        // At 12 the caster lacks 8, and 8 / 16 = 0.5 per pulse, so the zombie goes from 20 to 19.5
        // while the caster keeps 12.
        Game.player.method_6033(12);
        class_1309 near = Game.spawn("Zombie", 0, 64, 2);
        assertEquals(true, ticksToPulse(near) > 0);
        assertEquals(19.5f, near.method_6032(), 1e-5);
        assertEquals(12f, Game.player.method_6032());
    }

    @Test
    void phoenixFirePulsesEveryTenTicksAndSparesWhomItShould() throws InterruptedException {
        Game.run("/phoenixfire on @s");
        class_1309 near = Game.spawn("Zombie", 1, 64, 1);
        class_1309 far = Game.spawn("Skeleton", 0, 64, 5);
        class_3222 creative = Game.join("Bob", -1, 64, 0);
        creative.creative = true;
        // at full health nothing happens
        assertEquals(-1, ticksToPulse(near));
        Game.player.method_6033(4);
        // This first wait only lines up with the pulse phase; the next wait must take exactly ten
        // ticks. At 4 the caster lacks 16, which is 1 per pulse, so two pulses leave 18.
        ticksToPulse(near);
        assertEquals(10, ticksToPulse(near));
        assertEquals(20 - 2 * 1f, near.method_6032(), 1e-5);
        assertEquals(20f, far.method_6032());
        assertEquals(20f, creative.method_6032());
        assertEquals(4f, Game.player.method_6032());
        // off stops it
        Game.run("/phoenixfire off @s");
        assertEquals(-1, ticksToPulse(near));
    }

    @Test
    void anyWordButOnMeansOff() {
        Game.run("/phoenixfire on @s", "/phoenixfire no @s");
        class_266 objective = Game.player.method_7327().method_1170("phoenix_fire");
        assertEquals(0, Game.player.method_7327().method_1180("Player", objective).method_1126());
        // Upper-case ON still turns it on, so case is ignored.
        Game.run("/phoenixfire ON @s");
        assertEquals(1, Game.player.method_7327().method_1180("Player", objective).method_1126());
    }

    @Test
    void sacrificeTakesAFifthOfCurrentHealthNeverBelowOne() {
        Game.run("/phoenixsacrifice");
        assertEquals(16f, Game.player.method_6032(), 1e-5);
        // A fifth of 20 is 4, leaving 16. Taking a fifth from 1.1 would leave 0.88, so 1 is kept.
        Game.player.method_6033(1.1f);
        Game.run("/phoenixsacrifice");
        assertEquals(1f, Game.player.method_6032());
    }
}

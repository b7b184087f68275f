/*
 * Turns the sun ray on for the caster and checks the 96-vertex beam draw, the hits on mobs in
 * front and the half hit the caster pays. It also checks the telrato:sun_ray payloads to nearby
 * players, and the sunray_loop stop packets sent on off, on expiry at tick 120, and when
 * method_6033(0) is applied.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2770;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The sun ray: its beam, its cone, its ramp and cost, and the three ways it stops. */
class SunRayTest extends Game {
    /** The share of max health a hit takes when the ray has `time` ticks left. */
    private static float share(int time) {
        // The hit grows as time runs down. share(110) = (0.2 + 0.0083) / 4 ≈ 0.0521, about 1.04 of
        // 20, and share(100) ≈ 0.0542, about 1.08.
        return (0.2f + (1f - time / 120f) * 0.1f) / 4f;
    }

    private static boolean stopped(class_3222 p) {
        // True once any class_2770 packet for the sunray_loop sound has been sent to that player.
        return p.field_13987.sent.stream().anyMatch(packet -> packet instanceof class_2770 stop
                && stop.soundId.equals(TelraTo.id("sunray_loop")));
    }

    @Test
    void sunRayDrawsTheBeamAndHurtsAndSlowsWhatIsInFront() throws InterruptedException {
        class_1309 zombie = Game.spawn("Zombie", 0, 64, 5);
        class_3222 near = Game.join("Bob", 30, 64, 0);
        class_3222 far = Game.join("Carol", 60, 64, 0);
        Game.run("/sunray on @s");
        assertTrue(Main.world.sounds.contains(TelraTo.id("sunray_loop")));
        Game.tick(10);
        assertEquals(1, Game.draws(96).size());
        assertEquals(5.5, Game.draws(96).get(0).centre().field_1350, 0.01);
        // The first hit lands at tick 10 with 110 ticks left, leaving the zombie near 18.96 and
        // the caster near 19.48.
        assertEquals(20 - 20 * share(110), zombie.method_6032(), 1e-4);
        assertEquals(2, zombie.effects.get(class_1294.field_5909).amplifier);
        assertEquals(20, zombie.effects.get(class_1294.field_5909).duration);
        assertEquals(20 - 20 * share(110) / 2, Game.player.method_6032(), 1e-4);
        // Bob at x=30 gets one payload per tick of the ten, and Carol at x=60 gets none.
        assertEquals(10, Game.payloads(near, "telrato:sun_ray").size());
        assertTrue(Game.payloads(far, "telrato:sun_ray").isEmpty());
    }

    @Test
    void onlyWhatIsInTheConeAndInRangeIsHitAndTheHitsRise() throws InterruptedException {
        class_1309 front = Game.spawn("Zombie", 0, 64, 5);
        class_1309 side = Game.spawn("Skeleton", 3, 64, 5);
        class_1309 beyond = Game.spawn("Creeper", 0, 64, 12);
        Game.run("/sunray on @s");
        Game.tick(20);
        // Two hits land, at 110 and 100 ticks left; the skeleton 3 to the side and the creeper at
        // z=12 stay at 20.
        assertEquals(20 - 20 * share(110) - 20 * share(100), front.method_6032(), 1e-4);
        assertEquals(20f, side.method_6032());
        assertEquals(20f, beyond.method_6032());
    }

    @Test
    void theCasterNeverDropsBelowOne() throws InterruptedException {
        Game.run("/sunray on @s");
        // Half a hit would leave about 0.68, so the caster is held at 1.
        Game.player.method_6033(1.2f);
        Game.tick(10);
        assertEquals(1f, Game.player.method_6032());
    }

    @Test
    void offStopsTheSoundEndsItAndRemovesTheBeam() throws InterruptedException {
        class_3222 bob = Game.join("Bob", 3, 64, 0);
        Game.run("/sunray on @s");
        Game.tick(2);
        Game.run("/sunray off @s");
        assertTrue(stopped(Game.player) && stopped(bob));
        assertTrue(Main.world.sounds.contains(TelraTo.id("sunray_end")));
        Game.tick(1);
        assertTrue(Game.draws(96).isEmpty());
        Main.world.sounds.clear();
        // A second off while already off must not play sunray_end again.
        Game.run("/sunray off @s");
        assertFalse(Main.world.sounds.contains(TelraTo.id("sunray_end")));
    }

    @Test
    void expiryAndDeathStopItToo() throws InterruptedException {
        Game.run("/sunray on @s");
        // Nothing stops before tick 120. On that tick the stop packet and end sound come, and the
        // beam is gone a tick later.
        Game.tick(119);
        assertFalse(stopped(Game.player));
        Game.tick(1);
        assertTrue(stopped(Game.player) && Main.world.sounds.contains(TelraTo.id("sunray_end")));
        Game.tick(1);
        assertTrue(Game.draws(96).isEmpty());

        Game.player.field_13987.sent.clear();
        Game.run("/sunray on @s");
        // Brought to 0, the caster loses the ray within one tick.
        Game.player.method_6033(0);
        Game.tick(1);
        assertTrue(stopped(Game.player));
        assertTrue(Game.draws(96).isEmpty());
    }
}

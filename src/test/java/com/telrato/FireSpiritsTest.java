/*
 * Drives the fire spirit commands and watches both sides. The client side is seen through the
 * entry that FireSpiritsRenderer.playerSpirits keeps for the player, which is null once no spirits
 * are left, and through the 360-vertex sphere draws. The server side is seen through the
 * spirits_explode sound and the SPIRIT_FIRE effects left on mobs. A launched spirit explodes on
 * the tenth tick after /firespirits.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrato.init.ModEffects;
import com.telrato.render.FireSpiritsRenderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_289;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Summoning, launching and removing fire spirits, on the server and as the client keeps them. */
class FireSpiritsTest extends Game {
    private static FireSpiritsRenderer.SpiritsRenderData onClient() {
        return FireSpiritsRenderer.playerSpirits.get(Game.player.method_5667());
    }

    private static boolean exploded() {
        return Main.world.sounds.contains(TelraTo.id("spirits_explode"));
    }

    @Test
    void fourSpiritsOrbitTheRunnerUntilTheyExpire() throws InterruptedException {
        Game.run("/summonfirespirits");
        // After 399 ticks the four spheres sit 2.2 blocks from the axis x=0, z=0, at a height near
        // 65.92; the 400th tick ends them all.
        Game.tick(399);
        List<class_289.Draw> spheres = Game.draws(360);
        assertEquals(4, spheres.size());
        for (class_289.Draw sphere : spheres) {
            assertEquals(2.2, Math.hypot(sphere.centre().field_1352, sphere.centre().field_1350), 0.05);
            assertEquals(65.92, sphere.centre().field_1351, 0.35);
        }
        Game.tick(1);
        assertTrue(Game.draws(360).isEmpty());
        assertNull(onClient());
    }

    @Test
    void aLaunchedSpiritSetsSpiritFireAroundTheNearestTargetButNotOnTheCaster() throws InterruptedException {
        Game.run("/summonfirespirits");
        class_1309 target = Game.spawn("Zombie", 0, 64, 1.2);
        class_1309 beside = Game.spawn("Skeleton", 0, 64, 2);
        class_1309 away = Game.spawn("Creeper", 0, 64, 6);
        // The zombie at z=1.2 is nearest, so it becomes the target. The skeleton 0.8 beyond it is
        // caught by the blast, while the creeper at z=6 and the caster are not. Each mob that is
        // hit gets a duration of 80.
        Game.run("/firespirits");
        Game.tick(9);
        assertTrue(onClient().spirits.get(0).launched);
        assertEquals(target.method_5628(), onClient().spirits.get(0).targetId);
        assertFalse(exploded());
        Game.tick(1);
        assertTrue(exploded());
        assertEquals(15, Main.world.particles.get("minecraft:flame"));
        assertEquals(80, target.effects.get(ModEffects.SPIRIT_FIRE).duration);
        assertEquals(80, beside.effects.get(ModEffects.SPIRIT_FIRE).duration);
        assertTrue(away.effects.isEmpty() && Game.player.effects.isEmpty());
    }

    @Test
    void launchingDoesNothingWithoutSpiritsOrATarget() throws InterruptedException {
        // With no spirits yet, launching must not create a client entry.
        Game.run("/firespirits");
        Game.tick(10);
        assertNull(onClient());
        // With spirits but no mob to aim at, all four stay idle.
        Game.run("/summonfirespirits", "/firespirits");
        Game.tick(10);
        assertFalse(exploded());
        assertEquals(4, onClient().spirits.stream().filter(s -> !s.launched).count());
    }

    @Test
    void removalDropsIdleSpiritsAndLetsThoseInFlightFinish() throws InterruptedException {
        Game.run("/summonfirespirits");
        class_1309 target = Game.spawn("Zombie", 0, 64, 5);
        // Launch and remove in one tick: the three idle spirits go at once. The one in flight
        // still hits the zombie at z=5 on tick 10, and then the entry goes.
        Game.run("/firespirits", "/removefirespirits");
        Game.tick(1);
        assertEquals(1, onClient().count);
        assertTrue(onClient().spirits.get(0).launched);
        Game.tick(9);
        assertTrue(target.effects.containsKey(ModEffects.SPIRIT_FIRE));
        assertNull(onClient());

        // With nothing in flight, removal empties the entry within a tick.
        Game.run("/summonfirespirits", "/removefirespirits");
        Game.tick(1);
        assertNull(onClient());
    }

    @Test
    void theClientKeepsSpiritsByIndexAndClearsLaunchesOnUpdate() throws InterruptedException {
        Game.run("/summonfirespirits");
        Game.spawn("Zombie", 0, 64, 5);
        Game.run("/firespirits");
        Game.tick(1);
        List<FireSpiritsRenderer.SpiritRenderData> before = new ArrayList<>(onClient().spirits);
        Game.tick(9);
        assertEquals(3, onClient().count);
        // After the explosion the client reuses its first three objects by index and clears the
        // launched flag. So index 0, which was launched, is now idle.
        for (int i = 0; i < 3; i++) assertSame(before.get(i), onClient().spirits.get(i));
        assertTrue(onClient().spirits.stream().noneMatch(s -> s.launched));
    }
}

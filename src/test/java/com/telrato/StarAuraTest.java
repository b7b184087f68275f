/*
 * Switches the star aura with its command, which sets the star_aura objective entry to 1, and
 * counts each tick's particles in the client and server worlds. It then checks that a player who
 * rejoins with the aura on gets one telrato:star_aura payload holding his method_5667 value and
 * true.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrato.render.StarAuraParticles;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The star aura and its return on join. */
class StarAuraTest extends Game {
    @Test
    void starAuraDrawsOnTheServerEveryOtherTickAndOnTheClientEachTick() throws InterruptedException {
        Game.run("/star state on @s");
        assertEquals(1, Game.player.method_7327().method_1180("Player", Game.player.method_7327().method_1170("star_aura")).method_1126());
        int serverTicks = 0;
        for (int i = 0; i < 4; i++) {
            Game.tick(1);
            assertEquals(Map.of("minecraft:flame", 15, "minecraft:campfire_cosy_smoke", 15, "minecraft:entity_effect", 27),
                    Main.client.field_1687.particles);
            // An empty server map means the server drew nothing that tick. Two drawing ticks out
            // of four means the server draws every other tick, while the client counts 15, 15 and
            // 27 on every tick.
            if (!Main.world.particles.isEmpty()) {
                serverTicks++;
                assertEquals(Map.of("minecraft:flame", 8, "minecraft:campfire_cosy_smoke", 8, "minecraft:entity_effect", 4),
                        Main.world.particles);
            }
        }
        assertEquals(2, serverTicks);
        Game.run("/star state off @s");
        // Two ticks after off, ACTIVE holds false and neither world has particles.
        Game.tick(2);
        assertFalse(StarAuraParticles.ACTIVE.get(Game.player.method_5667()));
        assertTrue(Main.client.field_1687.particles.isEmpty() && Main.world.particles.isEmpty());
    }

    @Test
    void aJoiningPlayerWithTheAuraOnIsToldSoAndOneWithoutIsNot() {
        Game.join("Bob", 3, 64, 0);
        Game.run("/star state on Bob", "leave Bob");
        class_3222 bob = Game.join("Bob", 3, 64, 0);
        List<class_2540> told = Game.payloads(bob, "telrato:star_aura");
        assertEquals(1, told.size());
        assertEquals(bob.method_5667(), told.get(0).method_10790());
        assertTrue(told.get(0).readBoolean());

        Game.run("/star state off Bob", "leave Bob");
        // Neither Bob, now off, nor Carol, who never had the aura, is sent anything.
        assertTrue(Game.payloads(Game.join("Bob", 3, 64, 0), "telrato:star_aura").isEmpty());
        assertTrue(Game.payloads(Game.join("Carol", 3, 64, 0), "telrato:star_aura").isEmpty());
    }
}

/*
 * Checks what loading both sides leaves behind: five sounds in class_7923.field_41172, two effects
 * in class_7923.field_41174, seven root commands and a handler on the star_aura_sync client
 * channel. It then checks how the commands treat a source below level 2, partial words and bad
 * arguments, all through Main.dispatcher.
 */
package com.telrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.telrato.render.StarAuraParticles;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** Loading both sides of the mod, and what every command shares: permission and typing help. */
class ModTest extends Game {
    @Test
    void loadingRegistersSoundsEffectsAndTheSevenCommands() {
        // The sound name is passed as the assertion message, so a failure names the sound that is
        // missing.
        for (String sound : List.of("sunray_loop", "sunray_end", "spirits_summon", "spirits_launch", "spirits_explode")) {
            assertNotNull(class_7923.field_41172.get(TelraTo.id(sound)), sound);
        }
        assertNotNull(class_7923.field_41174.get(TelraTo.id("spirit_fire")));
        assertNotNull(class_7923.field_41174.get(TelraTo.id("icarus_fire")));
        // containsAll lets other commands also appear in the level-4 suggestions for an empty
        // line.
        assertTrue(Main.dispatcher.getCompletionSuggestions("", new class_2168(Main.server, Game.player, 4)).containsAll(List.of(
                "phoenixfire", "phoenixsacrifice", "star", "sunray", "summonfirespirits", "firespirits", "removefirespirits")));
    }

    @Test
    void clientSideReceivesTheAuraSyncChannel() throws InterruptedException {
        // The payload is the player's method_5667 value followed by true. After one tick ACTIVE
        // holds true for that player, and the client world has 15 flame particles.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(Game.player.method_5667());
        buf.writeBoolean(true);
        ClientPlayNetworking.receive(new class_2960("telrato", "star_aura_sync"), buf);
        Game.tick(1);
        assertTrue(StarAuraParticles.ACTIVE.get(Game.player.method_5667()));
        assertEquals(15, Main.client.field_1687.particles.get("minecraft:flame"));
    }

    @Test
    void playersBelowLevelTwoAreRefusedAndOnOffIsSuggested() {
        class_3222 bob = Game.join("Bob", 3, 64, 0);
        for (String command : List.of("phoenixfire on @s", "phoenixsacrifice", "star state on @s", "sunray on @s",
                "summonfirespirits", "firespirits", "removefirespirits")) {
            // At level 1 each command must fail with the same message as a command that does not
            // exist, before anything runs.
            CommandSyntaxException refused = assertThrows(CommandSyntaxException.class,
                    () -> Main.dispatcher.execute(command, new class_2168(Main.server, bob, 1)));
            assertTrue(refused.getMessage().startsWith("Unknown or incomplete command"));
        }
        // The value is still 20, so the refused phoenixsacrifice took nothing.
        assertEquals(20, bob.method_6032());
        class_2168 op = new class_2168(Main.server, bob, 2);
        assertEquals(List.of("on", "off"), Main.dispatcher.getCompletionSuggestions("sunray ", op));
        // Only off is expected for the partial word of.
        assertEquals(List.of("off"), Main.dispatcher.getCompletionSuggestions("star state of", op));
        assertEquals(List.of("on", "off"), Main.dispatcher.getCompletionSuggestions("phoenixfire ", op));
    }

    @Test
    void anIncompleteCommandAndAnUnknownPlayerAreReported() {
        class_2168 op = new class_2168(Main.server, Game.player, 4);
        // The target word is missing, so the command is incomplete.
        assertThrows(CommandSyntaxException.class, () -> Main.dispatcher.execute("sunray on", op));
        CommandSyntaxException unknown = assertThrows(CommandSyntaxException.class,
                () -> Main.dispatcher.execute("phoenixfire on Nobody", op));
        assertEquals("No player was found", unknown.getMessage());
    }
}

/*
 * Every 10 server ticks, each player with a positive phoenix_fire score deals missingHp / 16
 * damage to each class_1309 in their box passed through method_1014(3.0). The player themselves,
 * other players that pass method_7337 and entities failing method_5805 are skipped.
 */
package com.telrato.ability;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;

public class SacrificialFireHandler {

    /**
     * One counter is shared by all players, so every active player pulses on the same tick.
     */
    private static int tickCounter = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            if (tickCounter < 10) return;
            tickCounter = 0;

            for (class_3222 player : server.method_3760().method_14571()) {
                if (!isActive(player)) continue;

                float missingHp = player.method_6063() - player.method_6032();
                if (missingHp <= 0) continue;

                // 1/16 of the missing health every 10 ticks
                float damagePerTick = missingHp * 0.0625f;

                class_238 box = player.method_5829().method_1014(3.0);
                for (class_1309 entity : player.method_37908().method_18467(class_1309.class, box)) {
                    if (entity == player) continue;
                    if (entity instanceof class_1657 otherPlayer && otherPlayer.method_7337()) continue;
                    if (!entity.method_5805()) continue;

                    // field_6008 is zeroed on both sides of the method_5643 call, so each pulse
                    // starts and ends with it at 0.
                    entity.field_6008 = 0;
                    entity.method_5643(player.method_48923().method_48831(), damagePerTick);
                    entity.field_6008 = 0;
                }
            }
        });
    }

    private static boolean isActive(class_1657 player) {
        class_269 sb = player.method_7327();
        class_266 obj = sb.method_1170("phoenix_fire");
        if (obj == null) return false;
        // A missing objective means inactive; otherwise only a score above zero counts as active.
        return sb.method_1180(player.method_5820(), obj).method_1126() > 0;
    }
}

/*
 * Runs the sun ray on the server through a per-player tick countdown in activeTimers. startSunRay
 * arms the countdown and starts the loop sound, and the END_SERVER_TICK handler from
 * registerServer counts it down. On each tick the handler recomputes the aim from the player's
 * head, broadcasts it for SunRayClient to draw, and every 10 ticks hits entities in a narrow cone
 * while draining the caster. Expiry, death, logout or stopSunRay end the ray.
 */
package com.telrato.network;

import com.telrato.TelraTo;
import com.telrato.init.ModSounds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2770;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public class SunRayNetwork {
    public static final class_2960 PACKET_ID = TelraTo.id("sun_ray");
    /**
     * Maps caster UUID to remaining ticks. Being in the map is what marks a ray active.
     */
    private static final Map<UUID, Integer> activeTimers = new HashMap<>();

    public static void sendToPlayer(class_3222 player, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(player.method_5667());
        buf.writeBoolean(active);
        ServerPlayNetworking.send(player, PACKET_ID, buf);
    }

    public static void startSunRay(class_3222 player) {
        activeTimers.put(player.method_5667(), 120); // 6 seconds at 20 tps
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                ModSounds.SUNRAY_LOOP,
                class_3419.field_15248, 0.4f, 1.0f);
    }

    /**
     * For a player with no active ray this returns early, so end sound and stop packets are not
     * sent twice.
     */
    public static void stopSunRay(class_3222 player) {
        if (!activeTimers.containsKey(player.method_5667())) return;
        activeTimers.remove(player.method_5667());
        endSunRay(player);
    }

    private static void endSunRay(class_3222 player) {
        // Stops the loop sound for players within 50 blocks, plays the end sound, then sends the
        // vector-less packet that clients treat as removal.
        for (class_3222 p : player.method_51469().method_18766(other -> other.method_5858(player) < 2500)) {
            p.field_13987.method_14364(new class_2770(
                    ModSounds.SUNRAY_LOOP.method_14833(),
                    class_3419.field_15248));
        }
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                ModSounds.SUNRAY_END,
                class_3419.field_15248, 0.4f, 1.0f);
        broadcastBeam(player, false);
    }

    public static void registerServer() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Integer>> it = activeTimers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                // The decrement comes before the expiry check, so a fresh 120 gives beam ticks 119
                // down to 1.
                int time = entry.getValue() - 1;
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                // Death, expiry or an offline player ends the beam. With no player object there is
                // nobody to stop the sound for or broadcast around, so offline players get nothing.
                if (player == null || !player.method_5805() || time <= 0) {
                    it.remove();
                    if (player != null) endSunRay(player);
                    continue;
                }
                entry.setValue(time);

                class_243 eye = player.method_5836(1f);
                float headYaw = player.field_6241;
                float headPitch = player.method_36455();
                // Example: yaw 0 and pitch 0 give (0, 0, 1); yaw 90 gives (-1, 0, 0); pitch 90
                // gives (0, -1, 0).
                double yawRad = Math.toRadians(-headYaw);
                double pitchRad = Math.toRadians(headPitch);
                class_243 look = new class_243(
                        Math.cos(pitchRad) * Math.sin(yawRad),
                        -Math.sin(pitchRad),
                        Math.cos(pitchRad) * Math.cos(yawRad)
                ).method_1029();

                broadcastBeam(player, true, eye, look);

                // Damage every 10 ticks, ramping from 0.2 to 0.3 over the ray's duration
                if (time % 10 == 0) {
                    float progress = 1F - (time / 120F);
                    float dps = 0.2F + progress * 0.1F;
                    float hearts = dps / 4F; // fraction of max health per hit

                    // Because look is a unit vector, the ray starts one block ahead of the eye.
                    class_243 start = eye.method_1031(look.field_1352, look.field_1351, look.field_1350);
                    for (class_1309 entity : player.method_37908().method_18467(class_1309.class,
                            player.method_5829().method_1014(10))) {
                        if (entity == player || !entity.method_5805()) continue;
                        class_243 toEntity = entity.method_19538().method_1031(0, entity.method_17682() / 2, 0).method_1020(start);
                        double dist = toEntity.method_1033();
                        // The box query is a coarse filter. This keeps only entities whose
                        // mid-height lies within 10 blocks of the start.
                        if (dist > 10) continue;
                        double dot = toEntity.method_1029().method_1026(look);
                        // A cosine above 0.95 keeps entities within about 18 degrees of the aim
                        // line.
                        if (dot > 0.95) {
                            // Zeroing this counter before and after the hit lets each hit land and
                            // leaves no cooldown behind.
                            entity.field_6008 = 0;
                            entity.method_5643(player.method_48923().method_48831(), entity.method_6063() * hearts);
                            entity.field_6008 = 0;
                            // A 20-tick effect at amplifier 2, with its three display flags off.
                            entity.method_6092(new class_1293(
                                    class_1294.field_5909, 20, 2, false, false, false));
                        }
                    }

                    // Self damage: half the target rate, never taking the player below 1 HP
                    float selfDps = dps * 0.5F;
                    float selfHearts = selfDps / 4F;
                    // Health is set directly, not dealt as damage. Example: at the first hit with
                    // 20 max health, 0.52 is lost.
                    float newHp = player.method_6032() - (player.method_6063() * selfHearts);
                    if (newHp >= 1F) {
                        player.method_6033(newHp);
                    } else if (player.method_6032() > 1F) {
                        player.method_6033(1F);
                    }
                }
            }
        });
    }

    /**
     * With no vectors, SunRayClient removes the beam whatever the flag says.
     */
    private static void broadcastBeam(class_3222 owner, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(owner.method_5667());
        buf.writeBoolean(active);
        for (class_3222 p : owner.method_51469().method_18766(other -> other.method_5858(owner) < 2500)) {
            ServerPlayNetworking.send(p, PACKET_ID, buf);
        }
    }

    /**
     * The six doubles after the flag let SunRayClient draw the beam.
     */
    private static void broadcastBeam(class_3222 owner, boolean active, class_243 eye, class_243 look) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(owner.method_5667());
        buf.writeBoolean(active);
        buf.writeDouble(eye.field_1352);
        buf.writeDouble(eye.field_1351);
        buf.writeDouble(eye.field_1350);
        buf.writeDouble(look.field_1352);
        buf.writeDouble(look.field_1351);
        buf.writeDouble(look.field_1350);
        for (class_3222 p : owner.method_51469().method_18766(other -> other.method_5858(owner) < 2500)) {
            ServerPlayNetworking.send(p, PACKET_ID, buf);
        }
    }
}

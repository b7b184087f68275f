/*
 * Server-side state and timing for fire spirits, kept as one SpiritsData per player in a static
 * map keyed by UUID. summonSpirits creates four orbiting spirits, and launchSpirit aims the
 * lowest-index orbiting one at the nearest matching entity. removeSpirits drops the orbiting
 * spirits while letting launched ones finish. The END_SERVER_TICK callback from register()
 * advances every entry each tick, and each change is mirrored to the client through
 * FireSpiritsNetwork.
 */
package com.telrato.ability;

import com.telrato.TelraTo;
import com.telrato.init.ModEffects;
import com.telrato.network.FireSpiritsNetwork;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class FireSpiritsHandler {

    public static class SpiritsData {
        public int lifetime = 400;
        public final List<Spirit> spirits = new ArrayList<>();
        public SpiritsData(int count) {
            // Spirits start evenly spaced: with count 4 the angles are 0, π/2, π and 3π/2.
            for (int i = 0; i < count; i++)
                spirits.add(new Spirit((float)(2 * Math.PI * i / count)));
        }
    }

    /**
     * angle changes only while the spirit orbits; targetId, flyTime and launchTime are set when it
     * is launched.
     */
    public static class Spirit {
        public float angle;
        public boolean launched;
        public int targetId;
        public int flyTime;
        public long launchTime;
        Spirit(float a) { angle = a; }
    }

    private static final Map<UUID, SpiritsData> playerSpirits = new HashMap<>();

    public static void summonSpirits(class_3222 player) {
        // put replaces any earlier set for this player, including spirits still in flight, and
        // restarts lifetime at 400.
        playerSpirits.put(player.method_5667(), new SpiritsData(4));
        FireSpiritsNetwork.syncSummon(player, 4);
    }

    public static void removeSpirits(class_3222 player) {
        SpiritsData data = playerSpirits.get(player.method_5667());
        if (data == null) return;

        // Find first launched spirit
        int launchedIndex = -1;
        for (int i = 0; i < data.spirits.size(); i++) {
            if (data.spirits.get(i).launched) {
                launchedIndex = i;
                break;
            }
        }

        // Drop every spirit that hasn't been launched yet
        data.spirits.removeIf(s -> !s.launched);

        if (data.spirits.isEmpty()) {
            // No launched spirits, just remove
            playerSpirits.remove(player.method_5667());
            FireSpiritsNetwork.syncRemove(player);
        } else if (launchedIndex >= 0) {
            // Resync the client with the remaining launched spirit
            Spirit launched = data.spirits.get(0);
            FireSpiritsNetwork.syncLaunch(player, data.spirits.size(), 0,
                    launched.targetId, launched.launchTime);
        }
    }

    public static boolean launchSpirit(class_3222 player) {
        SpiritsData data = playerSpirits.get(player.method_5667());
        if (data == null || data.spirits.isEmpty()) return false;

        long notLaunched = data.spirits.stream().filter(s -> !s.launched).count();
        if (notLaunched == 0) return false;

        class_1309 target = findNearestTarget(player);
        if (target == null) return false;

        for (int idx = 0; idx < data.spirits.size(); idx++) {
            Spirit s = data.spirits.get(idx);
            if (!s.launched) {
                s.launched = true;
                s.targetId = target.method_5628();
                // With flyTime 10 the hit happens on the tenth server tick after launch, when the
                // tick loop brings it to 0.
                s.flyTime = 10;
                s.launchTime = System.currentTimeMillis();
                // idx is a position in the current list, and that position shifts when earlier
                // spirits are removed.
                FireSpiritsNetwork.syncLaunch(player, data.spirits.size(), idx, target.method_5628(), s.launchTime);
                return true;
            }
        }
        return false;
    }

    /**
     * Collects class_1309 entities in the player's box passed through method_1014(15.0), excluding
     * the player and any that fail method_5805. It returns the one with the smallest method_5858
     * value against the player, or null if none match.
     */
    private static class_1309 findNearestTarget(class_3222 player) {
        return player.method_37908()
                .method_8390(
                        class_1309.class,
                        player.method_5829().method_1014(15.0),
                        e -> e != player && e.method_5805()
                )
                .stream()
                .min(Comparator.comparingDouble(e -> e.method_5858(player)))
                .orElse(null);
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, SpiritsData>> it = playerSpirits.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, SpiritsData> entry = it.next();
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                // Entries whose player is not found or fails method_5805 are dropped without a
                // syncRemove.
                if (player == null || !player.method_5805()) { it.remove(); continue; }

                SpiritsData data = entry.getValue();
                // lifetime counts down every tick, including ticks where only launched spirits
                // remain.
                data.lifetime--;

                boolean changed = false;
                Iterator<Spirit> spiritIt = data.spirits.iterator();
                while (spiritIt.hasNext()) {
                    Spirit s = spiritIt.next();
                    if (s.launched) {
                        s.flyTime--;
                        if (s.flyTime <= 0 && s.targetId >= 0) {
                            class_1309 target = (class_1309) player.method_37908().method_8469(s.targetId);
                            // A spirit whose target is gone is still removed below, just without
                            // the sound, particles or effect.
                            if (target != null && target.method_5805()) {
                                target.method_37908().method_43128(null,
                                        target.method_23317(), target.method_23318(), target.method_23321(),
                                        class_3414.method_47908(TelraTo.id("spirits_explode")),
                                        class_3419.field_15248, 0.4f, 1.0f);

                                for (int i = 0; i < 15; i++)
                                    player.method_51469().method_14199(
                                            class_2398.field_11240,
                                            target.method_23317(),
                                            target.method_23318() + 1,
                                            target.method_23321(),
                                            1, 0.5, 0.5, 0.5, 0.1);

                                // Every class_1309 in the target's box passed through
                                // method_1014(1.0) receives SPIRIT_FIRE built with 80 and 0; this
                                // includes the target itself but never the owning player.
                                for (class_1309 e : player.method_37908()
                                        .method_18467(class_1309.class, target.method_5829().method_1014(1.0))) {
                                    if (e == player) continue;
                                    e.method_6092(new class_1293(ModEffects.SPIRIT_FIRE, 80, 0, false, false, false));
                                }
                            }
                            // Removing through the iterators here and at the map level avoids a
                            // ConcurrentModificationException while the collections are being
                            // walked.
                            spiritIt.remove();
                            changed = true;
                        }
                    }
                }

                // At most one syncUpdate is sent per player per tick, however many spirits hit,
                // with -1 in the index and target slots.
                if (changed)
                    FireSpiritsNetwork.syncUpdate(player, data.spirits.size(), -1, -1, 0);

                // Orbiting angles advance 0.03 radians per tick, so over the 400-tick lifetime
                // each turns 12 radians, almost two full circles.
                for (Spirit s : data.spirits)
                    if (!s.launched) s.angle += 0.03f;

                // lifetime keeps falling below 0, so this runs on every later tick too, while
                // launched spirits are kept until they hit.
                if (data.lifetime <= 0) {
                    data.spirits.removeIf(s -> !s.launched);
                }

                if (data.spirits.isEmpty()) {
                    FireSpiritsNetwork.syncRemove(player);
                    it.remove();
                }
            }
        });
    }
}

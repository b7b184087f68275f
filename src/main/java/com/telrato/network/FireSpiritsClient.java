/*
 * Keeps FireSpiritsRenderer.playerSpirits, keyed by owner UUID, in step with the server's
 * fire_spirits packets. Each packet is decoded on the networking thread, then the map update runs
 * on the client thread through client.execute. A summon packet rebuilds the owner's render data
 * and reuses existing spirit objects so their state carries over. A remove packet or a count of
 * zero drops the entry.
 */
package com.telrato.network;

import com.telrato.TelraTo;
import com.telrato.render.FireSpiritsRenderer;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class FireSpiritsClient {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(TelraTo.id("fire_spirits"),
                (client, handler, buf, responseSender) -> {
            // Fields are read in exactly the order FireSpiritsNetwork writes them. All are read
            // before the hand-off, so the deferred task captures only plain values.
            boolean summon = buf.readBoolean();
            UUID ownerUUID = buf.method_10790();
            int count = buf.readInt();
            int launchedIndex = buf.readInt();
            int targetId = buf.readInt();
            long launchTime = buf.readLong();
            double startX = buf.readDouble();
            double startY = buf.readDouble();
            double startZ = buf.readDouble();

            client.execute(() -> {
                FireSpiritsRenderer.SpiritsRenderData existing = FireSpiritsRenderer.playerSpirits.get(ownerUUID);
                if (summon) {
                    if (count == 0) {
                        FireSpiritsRenderer.playerSpirits.remove(ownerUUID);
                        return;
                    }
                    FireSpiritsRenderer.SpiritsRenderData data = new FireSpiritsRenderer.SpiritsRenderData();
                    data.count = count;
                    // Carrying the first summon time forward keeps it unchanged across later
                    // packets that only alter count or launch state.
                    data.summonTime = existing != null ? existing.summonTime : System.currentTimeMillis();
                    data.startX = startX;
                    data.startY = startY;
                    data.startZ = startZ;
                    // Preserve existing spirit states (including launched ones)
                    if (existing != null) {
                        // Reuses the same spirit objects rather than copying them, so fields set
                        // on them earlier survive. Example: with 3 existing spirits and a count of
                        // 2, spirits 0 and 1 are kept.
                        for (int i = 0; i < Math.min(count, existing.spirits.size()); i++) {
                            data.spirits.add(existing.spirits.get(i));
                        }
                    }
                    // Fill remaining slots with new spirits
                    while (data.spirits.size() < count) {
                        data.spirits.add(new FireSpiritsRenderer.SpiritRenderData());
                    }
                    // Trim if fewer now
                    while (data.spirits.size() > count) {
                        data.spirits.remove(data.spirits.size() - 1);
                    }
                    // Apply launch state via index
                    if (launchedIndex >= 0 && launchedIndex < data.spirits.size()) {
                        FireSpiritsRenderer.SpiritRenderData spirit = data.spirits.get(launchedIndex);
                        spirit.launched = true;
                        spirit.targetId = targetId;
                        spirit.launchTime = launchTime;
                        spirit.startX = startX;
                        spirit.startY = startY;
                        spirit.startZ = startZ;
                    } else {
                        // Clear all launch states if no launch specified
                        for (FireSpiritsRenderer.SpiritRenderData spirit : data.spirits) {
                            if (spirit.launched) {
                                spirit.launched = false;
                                spirit.targetId = -1;
                                spirit.launchTime = 0L;
                            }
                        }
                    }
                    // Replaces the previous entry wholesale. Its kept spirit objects now live on
                    // in the new list.
                    FireSpiritsRenderer.playerSpirits.put(ownerUUID, data);
                } else {
                    FireSpiritsRenderer.playerSpirits.remove(ownerUUID);
                }
            });
        });
    }
}

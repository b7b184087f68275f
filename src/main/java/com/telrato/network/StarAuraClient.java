/*
 * Records in StarAuraParticles.ACTIVE, per player UUID, whether the star aura is on. Both channels
 * carry the same UUID-then-boolean layout and are handled identically on the client thread. A
 * false flag is stored as an entry, not removed.
 */
package com.telrato.network;

import com.telrato.TelraTo;
import com.telrato.render.StarAuraParticles;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class StarAuraClient {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(TelraTo.id("star_aura"), (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();
            boolean active = buf.readBoolean();
            client.execute(() -> StarAuraParticles.ACTIVE.put(uuid, active));
        });
        ClientPlayNetworking.registerGlobalReceiver(TelraTo.id("star_aura_sync"), (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();
            boolean active = buf.readBoolean();
            client.execute(() -> StarAuraParticles.ACTIVE.put(uuid, active));
        });
    }
}

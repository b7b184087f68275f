/*
 * Sets or removes a player's beam in SunRayRenderer from sun_ray packets, applying the change on
 * the client thread.
 */
package com.telrato.network;

import com.telrato.TelraTo;
import com.telrato.render.SunRayRenderer;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;

@Environment(EnvType.CLIENT)
public class SunRayClient {
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(TelraTo.id("sun_ray"), (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();
            // The flag is read only to step past it. Whether vectors follow decides between set
            // and remove.
            buf.readBoolean();
            // Eye and look vectors (6 doubles) are only present while the beam is active
            if (buf.readableBytes() >= 48) {
                double ex = buf.readDouble();
                double ey = buf.readDouble();
                double ez = buf.readDouble();
                double lx = buf.readDouble();
                double ly = buf.readDouble();
                double lz = buf.readDouble();
                client.execute(() -> {
                    SunRayRenderer.setBeam(uuid, new class_243(ex, ey, ez), new class_243(lx, ly, lz));
                });
            } else {
                client.execute(() -> SunRayRenderer.removeBeam(uuid));
            }
        });
    }
}

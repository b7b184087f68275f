/*
 * On even values of each player's field_6012, players with a positive star_aura score get
 * particles around a point 1.5 above their position. There are eight ring points, each sent with
 * two particle types, plus four random points on a sphere of radius MAX_RADIUS.
 */
package com.telrato.ability;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2398;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;

public class StarAuraServerHandler {

    private static final float MIN_RADIUS = 3.0f;
    private static final float MAX_RADIUS = 5.0f;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (!isActive(player)) continue;

                // Odd field_6012 values are skipped, which halves the particle rate.
                if (player.field_6012 % 2 != 0) continue;

                double x = player.method_23317();
                double y = player.method_23318() + 1.5;
                double z = player.method_23321();

                // Particles circling the player in a ring
                for (int i = 0; i < 8; i++) {
                    // The base angle grows by 2π × 0.03 per step of field_6012, and the offsets i
                    // × 0.8 span 0 to 5.6 radians. The last and first points therefore sit about
                    // 0.68 radians apart, against 0.8 for the others.
                    float angle = (float)(2 * Math.PI * player.field_6012 * 0.03f + i * 0.8f);
                    // Radii cycle 3.0, 3.7 and 4.4 for i = 0, 1 and 2, then repeat from i = 3.
                    float radius = MIN_RADIUS + (i % 3) * 0.7f;
                    float px = radius * (float)Math.cos(angle);
                    float pz = radius * (float)Math.sin(angle);
                    player.method_51469().method_14199(
                            class_2398.field_11240, x + px, y, z + pz,
                            1, 0.0, 0.0, 0.0, 0.0);
                    player.method_51469().method_14199(
                            class_2398.field_17430, x + px, y, z + pz,
                            1, 0.0, 0.0, 0.0, 0.0);
                }

                // Random particles on a sphere of MAX_RADIUS
                for (int i = 0; i < 4; i++) {
                    // Taking acos of a uniform value in [-1, 1] makes cos(phi) uniform, which
                    // spreads points evenly over the sphere's surface instead of bunching them at
                    // the poles.
                    double phi = Math.acos(1.0 - 2.0 * Math.random());
                    double theta = Math.random() * Math.PI * 2.0;
                    float px = MAX_RADIUS * (float)(Math.sin(phi) * Math.cos(theta));
                    float py = MAX_RADIUS * (float)Math.cos(phi);
                    float pz = MAX_RADIUS * (float)(Math.sin(phi) * Math.sin(theta));
                    player.method_51469().method_14199(
                            class_2398.field_11226, x + px, y + py, z + pz,
                            1, 0.5, 0.55, 0.7, 0.0);
                }
            }
        });
    }

    private static boolean isActive(class_3222 player) {
        class_269 sb = player.method_7327();
        class_266 obj = sb.method_1170("star_aura");
        if (obj == null) return false;
        // Same rule as the join check in TelraTo: no objective means inactive, and otherwise only
        // a score above zero is active.
        return sb.method_1180(player.method_5820(), obj).method_1126() > 0;
    }
}

// Stand-in for Fabric API's ServerPlayNetworking, which no registry here serves.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * Sends a copy of the bytes: to the local client's receivers when the recipient is the local
 * player, else it is kept in the recipient's network handler as (channel, bytes).
 */
public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_2540 copy = new class_2540(buf.copy());
        System.out.println("packet " + channel + " -> " + player.method_5820() + " (" + copy.readableBytes() + " bytes)");
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(channel, copy);
        } else {
            player.field_13987.sent.add(Map.entry(channel, copy));
        }
    }
}

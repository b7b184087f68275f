/*
 * Sends a player their own star aura state as their UUID followed by a boolean, the layout
 * StarAuraClient reads. Only that one player receives it.
 */
package com.telrato.network;

import com.telrato.TelraTo;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class StarAuraNetwork {
    public static final class_2960 PACKET_ID = TelraTo.id("star_aura");

    public static void sendToPlayer(class_3222 player, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10797(player.method_5667());
        buf.writeBoolean(active);
        ServerPlayNetworking.send(player, PACKET_ID, buf);
    }
}

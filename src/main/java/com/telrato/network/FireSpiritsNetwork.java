/*
 * Server-side senders for the fire_spirits channel, read by FireSpiritsClient. Each method writes
 * the same nine-field layout: summon flag, owner UUID, count, launched index, target id, launch
 * time, and owner x/y/z. It then sends that to each player in the owner's world within 50 blocks,
 * the owner included. The methods differ only in the values placed in the layout.
 */
package com.telrato.network;

import com.telrato.TelraTo;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class FireSpiritsNetwork {
    public static void syncSummon(class_3222 player, int count) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(true); // summon
        buf.method_10797(player.method_5667());
        buf.writeInt(count);
        // -1 marks no launch, which makes the client clear launched flags on the kept spirits.
        buf.writeInt(-1); // launchedIndex
        buf.writeInt(-1); // targetId
        buf.writeLong(0L); // launchTime
        buf.writeDouble(player.method_23317());
        buf.writeDouble(player.method_23318());
        buf.writeDouble(player.method_23321());
        // The predicate compares squared distance, so 2500 is a 50-block radius. The owner is at
        // distance 0 and so also receives the packet.
        for (class_3222 p : player.method_51469().method_18766(p -> p.method_5858(player) < 2500)) {
            ServerPlayNetworking.send(p, TelraTo.id("fire_spirits"), buf);
        }
    }

    /**
     * The client marks a spirit launched only when launchedIndex is from 0 to count-1. Other
     * values clear launch state instead.
     */
    public static void syncLaunch(class_3222 player, int count, int launchedIndex, int targetId, long launchTime) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(true); // summon
        buf.method_10797(player.method_5667());
        buf.writeInt(count);
        buf.writeInt(launchedIndex);
        buf.writeInt(targetId);
        buf.writeLong(launchTime);
        buf.writeDouble(player.method_23317());
        buf.writeDouble(player.method_23318());
        buf.writeDouble(player.method_23321());
        for (class_3222 p : player.method_51469().method_18766(p -> p.method_5858(player) < 2500)) {
            ServerPlayNetworking.send(p, TelraTo.id("fire_spirits"), buf);
        }
    }

    /**
     * Writes the same fields as syncLaunch, so the client handles the two identically.
     */
    public static void syncUpdate(class_3222 player, int count, int launchedIndex, int targetId, long launchTime) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(true);
        buf.method_10797(player.method_5667());
        buf.writeInt(count);
        buf.writeInt(launchedIndex);
        buf.writeInt(targetId);
        buf.writeLong(launchTime);
        buf.writeDouble(player.method_23317());
        buf.writeDouble(player.method_23318());
        buf.writeDouble(player.method_23321());
        for (class_3222 p : player.method_51469().method_18766(p -> p.method_5858(player) < 2500)) {
            ServerPlayNetworking.send(p, TelraTo.id("fire_spirits"), buf);
        }
    }

    public static void syncRemove(class_3222 player) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(false); // remove
        buf.method_10797(player.method_5667());
        // Placeholder values keep the layout fixed, because the client reads every field before
        // checking the flag.
        buf.writeInt(0);
        buf.writeInt(-1);
        buf.writeInt(-1);
        buf.writeLong(0L);
        buf.writeDouble(0D);
        buf.writeDouble(0D);
        buf.writeDouble(0D);
        for (class_3222 p : player.method_51469().method_18766(p -> p.method_5858(player) < 2500)) {
            ServerPlayNetworking.send(p, TelraTo.id("fire_spirits"), buf);
        }
    }
}

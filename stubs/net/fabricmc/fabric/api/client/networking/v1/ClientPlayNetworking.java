// Stand-in for Fabric API's ClientPlayNetworking, which no registry here serves.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

/** One receiver per channel; receive hands a packet from the server to it. */
public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return receivers.putIfAbsent(channel, handler) == null;
    }

    public static void receive(class_2960 channel, class_2540 buf) {
        System.out.println("client received " + channel + " (" + buf.readableBytes() + " bytes)");
        PlayChannelHandler handler = receivers.get(channel);
        // Each packet gets a new class_634 and an empty PacketSender here, unlike Fabric, which
        // passes the connection's own network handler and a sender that can reply.
        if (handler != null) handler.receive(class_310.method_1551(), new class_634(), buf, new PacketSender() { });
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}

// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (intermediary class_3244), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** One player's connection: what is sent to it is printed and kept in order. */
public class class_3244 {
    private final class_3222 player;
    public final List<Object> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    public void method_14364(class_2596<?> packet) {
        System.out.println("packet " + packet + " -> " + player.method_5820());
        sent.add(packet);
    }
}

// Stand-in for Minecraft 1.20.1's MinecraftServer (the integrated server), which no registry here
// serves. The start (net.minecraft.client.main.Main) ticks it.
package net.minecraft.server;

import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }
}

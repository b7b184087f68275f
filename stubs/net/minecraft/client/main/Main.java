// Stands in for the Minecraft 1.20.1 client's start (net.minecraft.client.main.Main) with its
// integrated server, which no registry here serves. It does the host's part: it loads the mod's
// entrypoints as Fabric Loader does, builds one world with the local player, and plays the lines
// it reads from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static MinecraftServer server;
    public static class_3218 world;
    public static class_310 client;
    public static class_3222 player;
    public static CommandDispatcher<class_2168> dispatcher;
    /** Wall-clock length of a tick: the client renderers time flight and expiry by the clock. */
    public static long tickMillis = 50;

    /**
     * The arguments are ignored, unlike the game's start, which reads options such as the user
     * name and game folder from them.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** Loads the mod and starts the game, once. */
    public static void start() throws Exception {
        if (server != null) return;
        JsonObject entrypoints;
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Only plain class-name strings are read, and a missing "main" or "client" list fails,
        // whereas Fabric Loader also takes entries given as objects with an adapter and value, or
        // as method or field references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        server = new MinecraftServer();
        world = new class_3218();
        client = new class_310();
        client.field_1687 = new class_638(world);
        client.field_1724 = new class_746(client.field_1687, "Player");
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.INTEGRATED);
        player = join("Player", 0, 64, 0);
    }

    /** Plays one line; see the README for the lines. */
    public static void run(String line) {
        String[] w = line.trim().split(" +");
        try {
            switch (w[0]) {
                case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
                case "as" -> command(findPlayer(w[1]), line.trim().substring(line.trim().indexOf('/', 3) + 1));
                case "spawn" -> spawn(new class_1309(world, w[1], UUID.randomUUID()) { }, w);
                case "join" -> join(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                case "leave" -> {
                    class_3222 gone = findPlayer(w[1]);
                    // No ServerPlayConnectionEvents.DISCONNECT is fired here, while Fabric fires
                    // it when a player leaves.
                    world.entities.remove(gone);
                    server.method_3760().method_14571().remove(gone);
                }
                case "look" -> {
                    player.setAngles(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    player.field_6241 = Float.parseFloat(w[1]);
                }
                case "effect" -> {
                    class_1291 effect = class_7923.field_41174.get(new class_2960(w[2]));
                    if (effect == null) throw new IllegalArgumentException("no effect " + w[2]);
                    ((class_1309) find(w[1])).method_6092(new class_1293(effect, Integer.parseInt(w[3]) * 20, 0, false, true, true));
                }
                case "suggest" -> {
                    String partial = line.substring(line.indexOf("suggest") + 8);
                    System.out.println("suggestions: " + dispatcher.getCompletionSuggestions(partial.startsWith("/") ? partial.substring(1) : partial, source(player)));
                }
                case "status" -> status();
                default -> {
                    if (!w[0].startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
                    command(player, line.trim().substring(1));
                }
            }
        } catch (Exception e) {
            System.out.println("error: " + e);
        }
    }

    public static class_3222 join(String name, double x, double y, double z) {
        class_3222 joined = new class_3222(world, name);
        joined.setPos(x, y, z);
        world.entities.add(joined);
        server.method_3760().method_14571().add(joined);
        System.out.println(name + " #" + joined.method_5628() + " joined at " + joined.method_19538());
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(joined.field_13987, new PacketSender() { }, server);
        return joined;
    }

    public static void command(class_3222 runner, String command) {
        try {
            System.out.println("result " + dispatcher.execute(command, source(runner)));
        } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    /** The local player has level 4, as in singleplayer with cheats; other players 0. */
    private static class_2168 source(class_3222 runner) {
        return new class_2168(server, runner, runner == player ? 4 : 0);
    }

    /** One game tick on both sides, then one frame. */
    public static void tick(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            long started = System.currentTimeMillis();
            world.particles.clear();
            client.field_1687.particles.clear();
            class_289.draws.clear();

            for (class_1297 entity : new ArrayList<>(world.entities)) {
                if (entity.method_5805()) entity.tick();
            }
            // Only the end-of-tick events fire, and both sides run in turn on one thread; Fabric
            // also fires START_SERVER_TICK and START_CLIENT_TICK, and the real client and
            // integrated server run on separate threads.
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);

            // The client copy of the player is set straight from the server player, where the real
            // client learns this from packets.
            mirrorLocalPlayer();
            client.runTasks();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            client.field_1773.method_19418().pos = player.method_5836(1f);
            class_4587 matrices = new class_4587();
            // Only AFTER_TRANSLUCENT is fired, with a context that gives just the matrices,
            // whereas Fabric fires the whole series of world render events with a context that
            // also carries the camera, tick delta and more.
            WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(() -> matrices);

            if (!world.particles.isEmpty()) System.out.println("server particles " + world.particles);
            if (!client.field_1687.particles.isEmpty()) System.out.println("client particles " + client.field_1687.particles);
            for (class_289.Draw draw : class_289.draws) System.out.println("draw " + draw);
            Thread.sleep(Math.max(0, started + tickMillis - System.currentTimeMillis()));
        }
    }

    private static void mirrorLocalPlayer() {
        class_746 local = client.field_1724;
        local.setPos(player.method_23317(), player.method_23318(), player.method_23321());
        local.setAngles(player.getYaw(), player.method_36455());
        local.field_6241 = player.field_6241;
        local.field_6012 = player.field_6012;
    }

    private static void spawn(class_1297 entity, String[] w) {
        entity.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
        world.entities.add(entity);
        System.out.println(entity.method_5820() + " #" + entity.method_5628() + " at " + entity.method_19538());
    }

    public static class_1297 find(String name) {
        for (class_1297 entity : world.entities) if (entity.method_5820().equals(name)) return entity;
        throw new IllegalArgumentException("no entity " + name);
    }

    private static class_3222 findPlayer(String name) {
        return server.method_3760().method_14571().stream().filter(p -> p.method_5820().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    private static void status() {
        for (class_1297 entity : world.entities) {
            StringBuilder line = new StringBuilder(entity.method_5820() + " #" + entity.method_5628() + " at " + entity.method_19538());
            if (entity instanceof class_1309 living) {
                line.append(String.format(" health %.3f/%.0f", living.method_6032(), living.method_6063()));
                for (class_1293 effect : living.effects.values()) {
                    line.append(" | ").append(class_7923.field_41174.getId(effect.effect)).append(' ')
                            .append(effect.duration).append(" ticks, amplifier ").append(effect.amplifier);
                    for (Map.Entry<class_1320, class_1322> modifier : effect.effect.attributeModifiers.entrySet()) {
                        line.append(String.format(", %s x%.2f", modifier.getKey().name, 1 + modifier.getValue().amount() * (effect.amplifier + 1)));
                    }
                }
            }
            if (entity instanceof class_1657 p) {
                for (Map.Entry<class_266, class_267> score : p.method_7327().scoresOf(p.method_5820()).entrySet()) {
                    line.append(" | ").append(score.getKey().name).append('=').append(score.getValue().method_1126());
                }
            }
            System.out.println(line);
        }
    }
}

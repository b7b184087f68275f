package com.telrato;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_289;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * The one game the tests share, started as the start starts it. The mod keeps static state, so
 * after each test reset() puts back what it changed.
 */
abstract class Game {
    static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        Main.tickMillis = 0;
        Main.start();
        player = Main.player;
    }

    static void run(String... lines) {
        for (String line : lines) Main.run(line);
    }

    static void tick(int n) throws InterruptedException {
        Main.tick(n);
    }

    static class_1309 spawn(String name, double x, double y, double z) {
        run("spawn " + name + " " + x + " " + y + " " + z);
        return (class_1309) Main.find(name);
    }

    static class_3222 join(String name, double x, double y, double z) {
        return Main.join(name, x, y, z);
    }

    /** Frame draws of the last tick with the given vertex count. */
    static List<class_289.Draw> draws(int count) {
        return class_289.draws.stream().filter(d -> d.count() == count).toList();
    }

    /** The payloads kept for a player who is not the local one, on one channel. */
    static List<class_2540> payloads(class_3222 to, String channel) {
        return to.field_13987.sent.stream().filter(p -> p instanceof Map.Entry<?, ?> e && e.getKey().equals(new class_2960(channel)))
                .map(p -> (class_2540) ((Map.Entry<?, ?>) p).getValue()).toList();
    }

    @AfterEach
    void reset() throws InterruptedException {
        player.method_6033(20);
        run("/sunray off @a", "/phoenixfire off @a", "/star state off @a", "/removefirespirits");
        tick(11);
        Main.world.entities.removeIf(e -> e != player);
        Main.server.method_3760().method_14571().removeIf(p -> p != player);
        player.effects.clear();
        player.method_6033(20);
        player.field_6008 = 0;
        player.creative = false;
        player.field_13987.sent.clear();
        Main.world.sounds.clear();
        run("look 0 0");
        tick(1);
    }
}

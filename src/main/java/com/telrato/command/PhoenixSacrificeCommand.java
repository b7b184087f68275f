/*
 * Registers "phoenixsacrifice", which scales the executing player's method_6032() value to 80% and
 * writes it back with method_6033.
 */
package com.telrato.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class PhoenixSacrificeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("phoenixsacrifice")
            .requires(s -> s.method_9259(2))
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                float currentHp = player.method_6032();
                float newHp = currentHp * 0.8f;
                // Floors the result at 1.0: 20 becomes 16, but 1.1 becomes 0.88 and is then raised
                // to 1.0, and any value already below 1.0 is raised to 1.0.
                if (newHp < 1.0f) newHp = 1.0f;
                player.method_6033(newHp);
                return 1;
            })
        );
    }
}

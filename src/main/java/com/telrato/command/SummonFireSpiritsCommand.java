/*
 * Registers the literal command "summonfirespirits" for sources that pass method_9259(2); it
 * passes the executing source's method_9207() player to FireSpiritsHandler.summonSpirits and
 * always reports a count of 1.
 */
package com.telrato.command;

import com.mojang.brigadier.CommandDispatcher;
import com.telrato.ability.FireSpiritsHandler;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class SummonFireSpiritsCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("summonfirespirits")
            .requires(s -> s.method_9259(2))
            .executes(ctx -> {
                class_3222 player = ctx.getSource().method_9207();
                FireSpiritsHandler.summonSpirits(player);
                return 1;
            })
        );
    }
}

/*
 * Registers "sunray <state> <targets>". For each target it sends the on/off boolean through
 * SunRayNetwork.sendToPlayer and then calls startSunRay or stopSunRay for that player. Unlike the
 * star and phoenix commands it writes no flag here, so the outcome lives only in the SunRayNetwork
 * calls.
 */
package com.telrato.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.telrato.network.SunRayNetwork;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;

public class SunRayCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("sunray")
            .requires(s -> s.method_9259(2))
            .then(class_2170.method_9244("state", StringArgumentType.word())
                .suggests((ctx, builder) -> builder.suggest("on").suggest("off").buildFuture())
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                    .executes(ctx -> {
                        String state = StringArgumentType.getString(ctx, "state");
                        Collection<class_3222> targets = class_2186.method_9312(ctx, "targets");
                        // Any word other than "on", in any letter case, counts as off and leads to
                        // stopSunRay.
                        boolean enable = state.equalsIgnoreCase("on");
                        for (class_3222 p : targets) {
                            // The send comes before start or stop for each player, so the player
                            // is told the new state first.
                            SunRayNetwork.sendToPlayer(p, enable);
                            if (enable) {
                                SunRayNetwork.startSunRay(p);
                            } else {
                                SunRayNetwork.stopSunRay(p);
                            }
                        }
                        // Returns the number of targets handled; this count is 0 if the selector
                        // yields none.
                        return targets.size();
                    })
                )
            )
        );
    }
}

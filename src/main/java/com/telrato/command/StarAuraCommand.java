/*
 * Registers "star state <onoff> <targets>" as a nested literal path. For each target, the leaf
 * sets a "star_aura" flag in that target's method_7327() store and then sends the same boolean to
 * the player through StarAuraNetwork.sendToPlayer. Both the stored 1 or 0 and the value sent come
 * from one parsed word, so they match for every target. The object is created on first use.
 */
package com.telrato.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.telrato.network.StarAuraNetwork;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;

public class StarAuraCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("star")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9247("state")
                .requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("onoff", StringArgumentType.word())
                    .suggests((ctx, builder) -> builder.suggest("on").suggest("off").buildFuture())
                    .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .executes(ctx -> {
                            String state = StringArgumentType.getString(ctx, "onoff");
                            Collection<class_3222> targets = class_2186.method_9312(ctx, "targets");
                            // Only "on" in any letter case enables; every other word, including a
                            // typo such as "onn", stores 0 and sends false.
                            boolean enable = state.equalsIgnoreCase("on");
                            for (class_3222 p : targets) {
                                class_269 sb = p.method_7327();
                                class_266 obj = sb.method_1170("star_aura");
                                // Created only when the lookup by name returns null, so later runs
                                // reuse the same object.
                                if (obj == null) {
                                    obj = sb.method_1168("star_aura", class_274.field_1468, class_2561.method_43470("star"), class_274.class_275.field_1472);
                                }
                                // The flag is written before the network call, so it is already
                                // stored when the message is sent.
                                sb.method_1180(p.method_5820(), obj).method_1128(enable ? 1 : 0);
                                StarAuraNetwork.sendToPlayer(p, enable);
                            }
                            // Returns how many players were updated.
                            return targets.size();
                        })
                    )
                )
            )
        );
    }
}

/*
 * Registers "phoenixfire <state> <targets>", which writes 1 or 0 into each target's "phoenix_fire"
 * object in its method_7327() store. The word argument suggests on or off, and the targets come
 * from class_2186. The object is created the first time it is needed, so no setup step is required
 * before the command is used.
 */
package com.telrato.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3222;

public class PhoenixFireCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("phoenixfire")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9244("state", StringArgumentType.word())
                .suggests((ctx, builder) -> builder.suggest("on").suggest("off").buildFuture())
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                    .executes(ctx -> {
                        String state = StringArgumentType.getString(ctx, "state");
                        Collection<class_3222> targets = class_2186.method_9312(ctx, "targets");
                        // Only "on" in any letter case enables: "ON" gives true, while "off",
                        // "yes" or a typo give false.
                        boolean enable = state.equalsIgnoreCase("on");
                        for (class_3222 p : targets) {
                            class_269 sb = p.method_7327();
                            class_266 obj = sb.method_1170("phoenix_fire");
                            // The object is created only when the lookup by name returns null, so
                            // later runs and other targets reuse it.
                            if (obj == null) {
                                obj = sb.method_1168("phoenix_fire", class_274.field_1468, class_2561.method_43470("fire"), class_274.class_275.field_1472);
                            }
                            // The value is keyed by the player's method_5820() and is overwritten
                            // on each run, so running the command twice is harmless.
                            sb.method_1180(p.method_5820(), obj).method_1128(enable ? 1 : 0);
                        }
                        // Returns the number of targets processed, e.g. 3 for three selected
                        // players.
                        return targets.size();
                    })
                )
            )
        );
    }
}

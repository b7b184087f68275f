// Stand-in for Minecraft 1.20.1's EntityArgumentType (intermediary class_2186), players only, which no registry here serves.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** A player name or one of the selectors @s, @a and @p, resolved when the command runs. */
public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (word.startsWith("@") && !List.of("@s", "@a", "@p").contains(word)) {
            throw new CommandSyntaxException("Unknown selector type '" + word + "'");
        }
        return word;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> found = new ArrayList<>();
        for (class_3222 player : source.getServer().method_3760().method_14571()) {
            if (selector.equals("@a") || selector.equals("@p") && player.method_5805() || player.method_5820().equals(selector)) {
                found.add(player);
            }
        }
        if (selector.equals("@s")) {
            found.add(source.method_9207());
        } else if (selector.equals("@p") && source.getPlayer() != null) {
            found.sort(Comparator.comparingDouble(p -> p.method_5858(source.getPlayer())));
            found = found.stream().limit(1).toList();
        }
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}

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
        // Here @r and any selector with bracketed arguments are rejected, though Minecraft's
        // player argument accepts them.
        if (word.startsWith("@") && !List.of("@s", "@a", "@p").contains(word)) {
            throw new CommandSyntaxException("Unknown selector type '" + word + "'");
        }
        return word;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> players = source.getServer().method_3760().method_14571();
        List<class_3222> found = switch (selector) {
            case "@s" -> List.of(source.method_9207());
            case "@a" -> new ArrayList<>(players);
            case "@p" -> players.stream().filter(class_3222::method_5805)
                    .min(Comparator.comparingDouble(p -> p.method_5858(source.getPlayer()))).stream().toList();
            // Here a name must match exactly, case included; Minecraft's player lookup ignores
            // case.
            default -> players.stream().filter(p -> p.method_5820().equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}

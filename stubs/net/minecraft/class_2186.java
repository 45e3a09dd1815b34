// Stand-in for Minecraft's EntityArgumentType, for players.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public record class_2186(boolean single) implements ArgumentType<String> {
    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String selector = reader.readUnquotedString();
        // Only the exact text @a counts as many players here; any other selector word parses.
        if (single && selector.equals("@a")) {
            throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        }
        return selector;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        // Only @a, @s and names resolve; any other selector is looked up as a player name.
        List<class_3222> players = switch (selector) {
            case "@a" -> source.players();
            case "@s" -> source.player() == null ? List.of() : List.of(source.player());
            default -> source.players().stream().filter(p -> p.name().equalsIgnoreCase(selector)).toList();
        };
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return method_9312(context, name).iterator().next();
    }
}

// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(CommandNode<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        CommandNode<S> node = parse(new StringReader(input), context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    /** Completes the last word, at the node that the words before it reach. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Cutting at the last space splits a quoted argument that holds a space; Brigadier instead
        // takes parse results and returns a future of suggestions.
        int space = input.lastIndexOf(' ');
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        CommandNode<S> node = space < 0 ? root : parse(new StringReader(input.substring(0, space)), context);
        String partial = input.substring(space + 1);
        List<String> completions = new ArrayList<>();
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(partial)) completions.add(child.name);
            if (child.suggestions != null) completions.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(partial)).join());
        }
        return completions;
    }

    /** Literal children win over arguments; a child whose requirement fails does not exist. */
    private CommandNode<S> parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) reader.cursor++;
            int start = reader.cursor;
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            for (CommandNode<S> child : node.children.stream().filter(c -> c.requirement.test(context.getSource()))
                    .sorted(Comparator.comparing(c -> c.type != null)).toList()) {
                reader.cursor = start;
                try {
                    Object value = child.type == null ? reader.readUnquotedString() : child.type.parse(reader);
                    if (child.type == null ? value.equals(child.name) : !reader.canRead() || reader.peek() == ' ') {
                        context.arguments().put(child.name, value);
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command");
            node = next;
        }
        return node;
    }
}

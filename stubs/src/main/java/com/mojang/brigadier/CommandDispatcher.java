// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public ArgumentBuilder<S> register(ArgumentBuilder<S> command) {
        return this.root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(input.split(" ", -1), 0, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public List<String> getSuggestions(String input, S source) throws CommandSyntaxException {
        String[] tokens = input.split(" ", -1);
        String partial = tokens[tokens.length - 1];
        Map<String, Object> arguments = new HashMap<>();
        List<String> result = new ArrayList<>();
        // Suggestions keep child order and duplicates, and literals match the partial
        // case-sensitively; Brigadier sorts and merges them and compares literals in lower case.
        for (ArgumentBuilder<S> child : walk(tokens, 1, arguments).children) {
            if (child.type == null && child.name.startsWith(partial)) result.add(child.name);
            if (child.suggestions != null) result.addAll(child.suggestions.getSuggestions(
                    new CommandContext<>(source, arguments), new SuggestionsBuilder(partial)).join().getList());
        }
        return result;
    }

    // Follows all tokens but the last `left`; a literal word wins over an argument.
    private ArgumentBuilder<S> walk(String[] tokens, int left, Map<String, Object> arguments)
            throws CommandSyntaxException {
        ArgumentBuilder<S> node = this.root;
        next:
        for (int i = 0; i < tokens.length - left; i++) {
            ArgumentBuilder<S> argument = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.type == null && child.name.equals(tokens[i])) {
                    node = child;
                    continue next;
                }
                // Only the last argument child is tried; Brigadier tries each.
                if (child.type != null) argument = child;
            }
            if (argument == null) throw new CommandSyntaxException("Unknown or incomplete command at '" + tokens[i] + "'");
            arguments.put(argument.name, argument.type.parse(tokens[i]));
            node = argument;
        }
        return node;
    }
}

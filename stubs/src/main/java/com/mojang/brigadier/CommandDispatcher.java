// Stand-in for Mojang's Brigadier CommandDispatcher: parses words against the registered tree and runs the command reached.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public LiteralArgumentBuilder<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        // Splitting on spaces means, unlike Brigadier, that a quoted argument cannot hold a space
        // and no argument reads the rest of the line.
        String[] words = input.trim().split(" +");
        for (int i = 0; i < words.length; i++) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException failure = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                if (!child.requirement.test(source)) continue;
                // A matching literal wins at once; otherwise the first argument that parses is
                // taken, where Brigadier tries each candidate.
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.literal.equals(words[i])) {
                    next = child;
                    break;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> argument && next == null) {
                    try {
                        arguments.put(argument.name, argument.type.parse(words[i]));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        failure = e;
                    }
                }
            }
            if (next == null) {
                String context = String.join(" ", java.util.Arrays.copyOf(words, i + 1)) + "<--[HERE]";
                if (failure != null) throw new CommandSyntaxException(failure.getMessage() + "\n" + context);
                throw new CommandSyntaxException((node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command") + "\n" + context);
            }
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error\n" + input.trim() + "<--[HERE]");
        return node.command.run(new CommandContext<>(source, arguments));
    }
}

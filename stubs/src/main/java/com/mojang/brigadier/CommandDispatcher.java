// Stand-in for the host (Brigadier): CommandDispatcher, holds the command tree, parses input against it and runs the command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace at position " + reader.getCursor() + ": " + input);
                reader.skip();
            }
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                int start = reader.getCursor();
                Map<String, Object> parsed = new LinkedHashMap<>(arguments);
                try {
                    // This stub takes the first child that parses up to a space or the end, and
                    // stops there. Brigadier parses every relevant child and keeps the best
                    // result, so with overlapping children the node chosen can differ.
                    if (child.parse(reader, parsed) && (!reader.canRead() || reader.peek() == ' ')) {
                        next = child;
                        arguments = parsed;
                        break;
                    }
                } catch (CommandSyntaxException exception) {
                    failure = exception;
                }
                reader.setCursor(start);
            }
            if (next == null) {
                if (failure != null) throw failure;
                throw new CommandSyntaxException("Unknown or incomplete command at position " + reader.getCursor() + ": " + input);
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }
}

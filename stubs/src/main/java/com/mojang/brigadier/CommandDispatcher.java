// Stand-in for Brigadier: holds the command tree, parses a line word by word and runs the matching command.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT =
            new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        reader.skipWhitespace();
        Map<String, Object> arguments = new LinkedHashMap<>();
        Command<S> command = parseChildren(root, reader, source, arguments);
        return command.run(new CommandContext<>(source, arguments));
    }

    // Tries each usable child at the cursor (literals first); backtracks when a branch ends without a command.
    private Command<S> parseChildren(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException failure = null;
        int start = reader.getCursor();
        // Brigadier weighs every branch and keeps the one that read furthest with the fewest
        // errors, and it skips argument nodes once a literal matches the word; here the first
        // branch that reaches a command wins.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            // A literal that does not match is simply not this branch.
            if (child instanceof LiteralCommandNode<S> literal && !literal.getLiteral().equals(peekWord(reader))) continue;
            Map<String, Object> branch = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, branch);
                if (reader.canRead() && !Character.isWhitespace(reader.peek())) {
                    throw UNKNOWN_ARGUMENT.create();
                }
                // Any run of whitespace ends a token here, whereas Brigadier requires exactly one
                // space between arguments and rejects input such as a double space.
                reader.skipWhitespace();
                Command<S> command;
                if (!reader.canRead()) {
                    command = child.getCommand();
                    if (command == null) throw UNKNOWN_COMMAND.create();
                } else {
                    command = parseChildren(child, reader, source, branch);
                }
                arguments.clear();
                arguments.putAll(branch);
                return command;
            } catch (CommandSyntaxException e) {
                if (failure == null) failure = e;
            }
        }
        reader.setCursor(start);
        if (failure != null) throw failure;
        throw node == root ? UNKNOWN_COMMAND.create() : UNKNOWN_ARGUMENT.create();
    }

    private static String peekWord(StringReader reader) {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        reader.setCursor(start);
        return word;
    }
}

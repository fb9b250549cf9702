// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (small working replacement: a literal word, or an
// argument when type is set).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    private Command<S> command;
    private final Predicate<S> requirement;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    /** Adds a child; one with the same name is merged into the existing child. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old == null) return;
        if (node.command != null) old.command = node.command;
        node.children.values().forEach(old::addChild);
    }

    /** The command that words[i..] lead to below this node; children the source may not use are skipped. */
    public Command<S> find(String[] words, int i, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        if (i == words.length) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command;
        }
        for (CommandNode<S> child : children.values()) {
            if (child.requirement.test(source) && child.type == null && child.name.equals(words[i])) {
                return child.find(words, i + 1, source, arguments);
            }
        }
        for (CommandNode<S> child : children.values()) {
            if (!child.requirement.test(source) || child.type == null) continue;
            StringReader reader = new StringReader(words[i]);
            arguments.put(child.name, child.type.parse(reader));
            if (reader.canRead()) {
                throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            }
            return child.find(words, i + 1, source, arguments);
        }
        throw new CommandSyntaxException(i == 0 ? "Unknown or incomplete command" : "Incorrect argument for command");
    }
}

// Stand-in for Brigadier's com.mojang.brigadier.tree.RootCommandNode (small working replacement).
package com.mojang.brigadier.tree;

/** The nameless root of a command tree. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String toString() {
        return "<root>";
    }
}

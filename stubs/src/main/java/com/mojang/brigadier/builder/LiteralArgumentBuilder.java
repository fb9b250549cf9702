// Stand-in for Brigadier's com.mojang.brigadier.builder.LiteralArgumentBuilder (small working replacement).
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    /**
     * This constructor is package-private here; in Brigadier it is protected.
     */
    LiteralArgumentBuilder(String literal) {
        super(literal, null);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}

// Stand-in for Brigadier's com.mojang.brigadier.arguments.BoolArgumentType (small working replacement).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A "true"/"false" argument. */
public final class BoolArgumentType implements ArgumentType<Boolean> {
    private static final BoolArgumentType INSTANCE = new BoolArgumentType();

    private BoolArgumentType() {
    }

    public static BoolArgumentType bool() {
        return INSTANCE;
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(StringReader reader) throws CommandSyntaxException {
        return reader.readBoolean();
    }

    @Override
    public String toString() {
        return "bool()";
    }
}

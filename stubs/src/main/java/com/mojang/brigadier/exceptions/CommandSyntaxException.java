// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (small working replacement).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}

// Stand-in for Brigadier's com.mojang.brigadier.StringReader (small working replacement: a cursor over one word).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    /** Reads letters, digits and _-.+ up to the next other character. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && (Character.isLetterOrDigit(string.charAt(cursor)) || "_-.+".indexOf(string.charAt(cursor)) >= 0)) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    public boolean readBoolean() throws CommandSyntaxException {
        String value = readUnquotedString();
        if (value.isEmpty()) throw new CommandSyntaxException("Expected bool");
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + value + "'");
    }
}

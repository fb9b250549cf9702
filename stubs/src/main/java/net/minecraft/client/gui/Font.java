// Stand-in for Minecraft's net.minecraft.client.gui.Font (plain: fixed-width text metrics).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Text metrics: every character is 6 pixels wide, a line 9 pixels high. */
public class Font {
    public static final int CHAR_WIDTH = 6;

    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}

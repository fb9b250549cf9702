// Stand-in for Minecraft's net.minecraft.client.gui.Font (plain: every character 6 pixels wide, lines 9 high).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int width(Component text) {
        String s = text.getString();
        return s.codePointCount(0, s.length()) * 6;
    }
}

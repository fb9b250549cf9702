// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor (plain: records the text drawn, in
// order, and counts fills, instead of drawing).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final List<Text> drawn = new ArrayList<>();
    public int fills;

    /**
     * Only counts; nothing is drawn.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) {
        fills++;
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
        fills++;
    }

    public void text(Font font, Component text, int x, int y, int color) {
        drawn.add(new Text(text.getString(), x, y, color, false));
    }

    /** Text centered on x. */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        // Stores x as the center, not shifted left by half the width.
        drawn.add(new Text(text.getString(), x, y, color, true));
    }

    public List<Text> drawn() {
        return drawn;
    }

    public List<String> texts() {
        return drawn.stream().map(Text::text).toList();
    }

    public record Text(String text, int x, int y, int color, boolean centered) {
    }
}

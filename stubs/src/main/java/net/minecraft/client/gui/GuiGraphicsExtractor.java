// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphicsExtractor (plain: records what is drawn, in
// order, instead of drawing it).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;

/** Collects a screen's draw calls so a host can print them and a test can read them. */
public class GuiGraphicsExtractor {
    private final List<Op> ops = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        ops.add(new Fill(x0, y0, x1, y1, color));
    }

    public void fillGradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) {
        ops.add(new Gradient(x0, y0, x1, y1, colorFrom, colorTo));
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void text(Font font, String text, int x, int y, int color) {
        ops.add(new Text(text, x, y, color, false));
    }

    /** Text centered on {@code x}. */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        ops.add(new Text(text, x, y, color, true));
    }

    /** Every draw call so far, in order. */
    public List<Op> ops() {
        return Collections.unmodifiableList(ops);
    }

    /** Every draw call as a line of text. */
    public List<String> lines() {
        List<String> lines = new ArrayList<>(ops.size());
        for (Op op : ops) {
            lines.add(op.toString());
        }
        return lines;
    }

    /** The strings drawn, in order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Op op : ops) {
            if (op instanceof Text text) {
                texts.add(text.text());
            }
        }
        return texts;
    }

    public void clear() {
        ops.clear();
    }

    /** One draw call. */
    public sealed interface Op permits Fill, Gradient, Text {
    }

    public record Fill(int x0, int y0, int x1, int y1, int color) implements Op {
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "fill %d,%d..%d,%d #%08x", x0, y0, x1, y1, color);
        }
    }

    public record Gradient(int x0, int y0, int x1, int y1, int colorFrom, int colorTo) implements Op {
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "gradient %d,%d..%d,%d #%08x->#%08x", x0, y0, x1, y1, colorFrom,
                    colorTo);
        }
    }

    /** Text at x, y; for centered text x is the center. */
    public record Text(String text, int x, int y, int color, boolean centered) implements Op {
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "text%s %d,%d #%08x \"%s\"", centered ? " (centered)" : "", x, y,
                    color, text);
        }
    }
}

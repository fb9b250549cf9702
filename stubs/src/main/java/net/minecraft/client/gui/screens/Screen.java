// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (plain: widgets laid out by init and drawn
// into a GuiGraphicsExtractor).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen implements Renderable {
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft = Minecraft.getInstance();
    protected Font font = minecraft.font;
    private final List<AbstractWidget> children = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** Sizes the screen and rebuilds its widgets. */
    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    /** The widgets, in order. */
    public List<AbstractWidget> children() {
        return children;
    }

    public void extractTransparentBackground(GuiGraphicsExtractor graphics) {
        graphics.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    /** Clicks the first active widget under the mouse. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, no widget gains focus and dragging is not set; walking a copy lets a
        // click handler change the widget list.
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public void onClose() {
        minecraft.setScreenAndShow(null);
    }
}

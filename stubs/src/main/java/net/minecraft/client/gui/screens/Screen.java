// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (plain: widgets, layout by init and
// drawing into a GuiGraphicsExtractor).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

/** A full-window GUI screen. */
public class Screen implements Renderable {
    private static final int BACKGROUND_TOP = 0xC0101010;
    private static final int BACKGROUND_BOTTOM = 0xD0101010;

    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Renderable> renderables = new ArrayList<>();
    private final List<AbstractWidget> children = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
    }

    public Component getTitle() {
        return title;
    }

    /** Sizes the screen and (re)builds its widgets. */
    public final void init(int width, int height) {
        this.minecraft = Minecraft.getInstance();
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    /** Adds the screen's widgets; called by {@link #init(int, int)}. */
    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends Renderable> T addRenderableOnly(T renderable) {
        renderables.add(renderable);
        return renderable;
    }

    protected void clearWidgets() {
        renderables.clear();
        children.clear();
    }

    /** Stand-in accessor: everything drawn by {@link #extractRenderState}, in order. */
    public List<Renderable> renderables() {
        return Collections.unmodifiableList(renderables);
    }

    /** The widgets that take clicks, in order. */
    public List<AbstractWidget> children() {
        return Collections.unmodifiableList(children);
    }

    /** Dims whatever is behind the screen. */
    public void extractTransparentBackground(GuiGraphicsExtractor graphics) {
        graphics.fillGradient(0, 0, width, height, BACKGROUND_TOP, BACKGROUND_BOTTOM);
    }

    /** Draws the screen's renderables. */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** Clicks the first active widget under the mouse. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : List.copyOf(children)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** Closes the screen. */
    public void onClose() {
        minecraft.setScreenAndShow(null);
    }

    /** Called when the screen is replaced. */
    public void removed() {
    }
}

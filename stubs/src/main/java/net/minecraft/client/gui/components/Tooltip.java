// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip (plain: holds its text).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** The text shown when hovering a widget. */
public final class Tooltip {
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }

    /** Stand-in accessor: the tooltip's text. */
    public Component message() {
        return message;
    }

    @Override
    public String toString() {
        return "Tooltip[" + message.getString() + "]";
    }
}

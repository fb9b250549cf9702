// Stand-in for Minecraft's net.minecraft.client.gui.components.Tooltip (plain: holds its text).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Tooltip(Component message) {
    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }
}

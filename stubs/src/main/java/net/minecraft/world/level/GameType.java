// Stand-in for Minecraft's net.minecraft.world.level.GameType (plain: only what One Dimension uses).
package net.minecraft.world.level;

import java.util.Locale;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    /** The lower-case name, e.g. "creative". */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }
}

// Stand-in for Minecraft's net.minecraft.SharedConstants (plain: only the game version).
package net.minecraft;

public final class SharedConstants {
    private static final WorldVersion VERSION = new WorldVersion("26.1");

    private SharedConstants() {
    }

    public static WorldVersion getCurrentVersion() {
        return VERSION;
    }
}

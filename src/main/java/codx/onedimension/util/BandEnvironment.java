package codx.onedimension.util;

import codx.onedimension.OneDimensionConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

/** Per-band environment rules. */
public final class BandEnvironment {
    private BandEnvironment() {}

    /**
     * The nether band is ultra-warm unless the config allows water in the nether.
     */
    public static boolean ultraWarm(LevelReader level, double y, boolean original) {
        // Original is ORed in, so an already ultra-warm dimension stays so; the config only
        // suppresses the band's override.
        return (!OneDimensionConfig.waterInNether() && isNetherBand(level, y)) || original;
    }

    /** Piglins are safe in the nether band. */
    public static boolean piglinSafe(LevelReader level, double y, boolean original) {
        // ORing with original lets the band only enable, never disable; respawnAnchorWorks follows
        // the same rule.
        return isNetherBand(level, y) || original;
    }

    /** Respawn anchors work in the nether band. */
    public static boolean respawnAnchorWorks(LevelReader level, double y, boolean original) {
        return isNetherBand(level, y) || original;
    }

    /**
     * Monsters do not burn in sunlight in the nether or End band.
     */
    public static boolean monstersBurn(LevelReader level, double y, boolean original) {
        ResourceKey<Level> band = band(level, y);
        return original && band != Level.NETHER && band != Level.END;
    }

    /** The band's dimension at this height, or null when the level is not stacked. */
    private static ResourceKey<Level> band(LevelReader level, double y) {
        // Null matches no key, so on unstacked levels every rule returns original unchanged.
        return Bands.isStackedDimension(level) ? Bands.bandDimension(level, y) : null;
    }

    private static boolean isNetherBand(LevelReader level, double y) {
        return band(level, y) == Level.NETHER;
    }
}

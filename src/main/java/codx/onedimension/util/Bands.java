package codx.onedimension.util;

import codx.onedimension.worldgen.StackedChunkGenerator;
import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

/**
 * Height constants and helpers for the stacked dimension's bands (Nether below,
 * overworld in the middle, End on top). Levels without a stacked generator use
 * the default values below.
 */
public final class Bands {
    /** Overworld band ceiling. */
    public static final int OVERWORLD_CEILING_Y = 320;
    /** Overworld band floor. */
    public static final int OVERWORLD_FLOOR_Y = -64;
    /** End band floor. */
    public static final int END_FLOOR_Y = 1008;
    /** Default End band ceiling. */
    public static final int END_CEILING_Y = 1136;
    /** Default world floor. */
    public static final int WORLD_FLOOR_Y = -192;
    /** Height a wrapped player arrives at. */
    public static final double WRAP_ARRIVAL_Y = 2000.0D;

    private Bands() {}

    /** What the sky shows at a height: the End sky, no sky, or the dimension's own. */
    public enum Sky { UNCHANGED, END, NONE }

    /**
     * Checks the generator, while isStackedDimension checks only the dimension type's minimum Y
     * and so also works for readers that are not server levels.
     */
    public static boolean isOneDimension(ServerLevel level) {
        return level.getChunkSource().getGenerator() instanceof StackedChunkGenerator;
    }

    public static boolean isStackedDimension(LevelReader level) {
        return StackedExtents.isStackedMinY(level.dimensionType().minY());
    }

    /**
     * The band geometry of this level: its stacked generator's layout on the server, the synced layout on the
     * client, or null (the constants) for anything else.
     */
    static BandGeometry geometry(LevelReader level) {
        StackedChunkGenerator stacked = stackedGenerator(level);
        if (stacked != null) return stacked.layout();
        return level.isClientSide() ? ClientLayout.current() : null;
    }

    /**
     * Null for non-server readers and for levels with any other generator, which makes callers
     * fall back to the defaults.
     */
    private static StackedChunkGenerator stackedGenerator(LevelReader level) {
        return level instanceof ServerLevel server
                && server.getChunkSource().getGenerator() instanceof StackedChunkGenerator stacked
                ? stacked : null;
    }

    /**
     * The floor of this level's world: the stacked generator's Nether floor, or
     * the default for other levels.
     */
    public static int worldFloorY(LevelReader level) {
        StackedChunkGenerator stacked = stackedGenerator(level);
        return stacked != null ? stacked.netherFloorY() : WORLD_FLOOR_Y;
    }

    /** Ceiling of the highest band (the End band). */
    public static int endCeilingY(LevelReader level) {
        StackedChunkGenerator stacked = stackedGenerator(level);
        return stacked != null ? stacked.endCeilingY() : END_CEILING_Y;
    }

    /** Below the world floor or at or above the End ceiling. */
    public static boolean isOutsideBuildBands(LevelReader level, int y) {
        // Floor inclusive, ceiling exclusive: with the defaults, -192 is inside and 1136 is
        // outside.
        return y < worldFloorY(level) || y >= endCeilingY(level);
    }

    /** Whether building is blocked at this height; only the stacked dimension
     * blocks anything. */
    public static boolean buildingBlockedAt(LevelReader level, int y) {
        // Inside the default band range building is always allowed.
        if (y >= WORLD_FLOOR_Y && y < END_CEILING_Y) {
            // This shortcut skips the generator lookup. As a result, nothing in -192..1135 is ever
            // blocked, even if a stacked generator reports a narrower range.
            return false;
        }
        // Blocks only when the level has the stacked dimension type and the height is outside its
        // bands.
        return isStackedDimension(level) && isOutsideBuildBands(level, y);
    }

    /** Which dimension's band this height belongs to; null in the gap between
     * the overworld ceiling and the End floor. */
    public static ResourceKey<Level> bandDimension(double y) {
        // Order matters because the End test must come before the gap test. For example, 320 gives
        // null, 319.5 gives the overworld, -64 gives the overworld and -64.5 gives the Nether.
        if (y >= END_FLOOR_Y) {
            return Level.END;
        }
        if (y >= OVERWORLD_CEILING_Y) {
            return null;
        }
        return y < OVERWORLD_FLOOR_Y ? Level.NETHER : Level.OVERWORLD;
    }

    /**
     * Like {@link #bandDimension(double)}, but returns the overworld where that
     * returns null.
     */
    public static ResourceKey<Level> bandDimensionOrOverworld(double y) {
        ResourceKey<Level> band = bandDimension(y);
        return band != null ? band : Level.OVERWORLD;
    }

    /** Which dimension's band this height belongs to in this level's geometry; null between bands. */
    public static ResourceKey<Level> bandDimension(LevelReader level, double y) {
        BandGeometry geometry = geometry(level);
        return geometry == null ? bandDimension(y) : geometry.dimensionAt(Mth.floor(y));
    }

    /** Like {@link #bandDimension(LevelReader, double)}, but the overworld between bands. */
    public static ResourceKey<Level> bandDimensionOrOverworld(LevelReader level, double y) {
        ResourceKey<Level> band = bandDimension(level, y);
        return band != null ? band : Level.OVERWORLD;
    }

    /** The overworld band's floor in this level. */
    public static int overworldFloorY(LevelReader level) {
        BandGeometry geometry = geometry(level);
        return geometry == null ? OVERWORLD_FLOOR_Y : geometry.floorOf(Level.OVERWORLD, OVERWORLD_FLOOR_Y);
    }

    /** One above the top of the overworld band in this level (exclusive). */
    public static int overworldCeilingY(LevelReader level) {
        BandGeometry geometry = geometry(level);
        return geometry == null ? OVERWORLD_CEILING_Y : geometry.ceilingOf(Level.OVERWORLD, OVERWORLD_CEILING_Y);
    }

    /** The End band's floor in this level. */
    public static int endFloorY(LevelReader level) {
        BandGeometry geometry = geometry(level);
        return geometry == null ? END_FLOOR_Y : geometry.floorOf(Level.END, END_FLOOR_Y);
    }

    /** The End sky at or above the overworld ceiling, no sky below the overworld floor, unchanged between. */
    public static Sky skyAt(LevelReader level, double y) {
        if (y >= overworldCeilingY(level)) return Sky.END;
        if (y < overworldFloorY(level)) return Sky.NONE;
        return Sky.UNCHANGED;
    }
}

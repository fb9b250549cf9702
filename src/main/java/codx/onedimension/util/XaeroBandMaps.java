package codx.onedimension.util;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Xaero's minimap and world map cave mode in stacked dimensions: the cave view starts inside the band the player is
 * in and reaches no deeper than that band's floor.
 */
public final class XaeroBandMaps {
    /** Blocks from the last cave start down to its band's floor; -1 outside a stacked dimension. */
    private static volatile int bandDepth = -1;

    private XaeroBandMaps() {}

    /**
     * The cave start clamped below the ceiling of the band holding {@code y}; untouched outside a stacked dimension
     * or between bands.
     */
    public static int caveStart(int original, Level level, double y) {
        if (level == null || !Bands.isStackedDimension(level)) {
            bandDepth = -1;
            return original;
        }
        ResourceKey<Level> band = Bands.bandDimension(level, y);
        int floor;
        int ceiling;
        if (band == Level.NETHER) {
            floor = Bands.WORLD_FLOOR_Y;
            ceiling = Bands.OVERWORLD_FLOOR_Y;
        } else if (band == Level.OVERWORLD) {
            floor = Bands.OVERWORLD_FLOOR_Y;
            ceiling = Bands.OVERWORLD_CEILING_Y;
        } else if (band == Level.END) {
            floor = Bands.END_FLOOR_Y;
            ceiling = Bands.END_CEILING_Y;
        } else {
            bandDepth = -1;
            return original;
        }
        // The band's own edges in this level's geometry (server layout or synced copy); the defaults without one.
        BandGeometry geometry = Bands.geometry(level);
        if (geometry != null) {
            floor = geometry.floorOf(band, floor);
            ceiling = geometry.ceilingOf(band, ceiling);
        }
        int start = Math.max(floor, Math.min(original, ceiling - 1));
        bandDepth = start - floor + 1;
        return start;
    }

    /** The cave depth, cut at the floor of the band of the last cave start. */
    public static int caveDepth(int original) {
        int depth = bandDepth;
        return depth < 0 ? original : Math.min(original, depth);
    }
}

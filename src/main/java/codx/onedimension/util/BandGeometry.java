package codx.onedimension.util;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Where the bands of a stacked dimension sit on the real Y axis, as the level-aware lookups in {@link Bands} need
 * it: the server's band layout and the client's synced copy of it both answer these. Ceilings are exclusive.
 */
public interface BandGeometry {
    /** The dimension of the enabled band holding this real Y, or null in the void between bands. */
    ResourceKey<Level> dimensionAt(int y);

    /** Whether this dimension has an enabled band in the stack. */
    boolean stacked(ResourceKey<Level> dimension);

    /** The floor of this dimension's enabled band (inclusive), or {@code fallbackY} when it has none. */
    int floorOf(ResourceKey<Level> dimension, int fallbackY);

    /** One above the top of this dimension's enabled band, or {@code fallbackY} when it has none. */
    int ceilingOf(ResourceKey<Level> dimension, int fallbackY);

    /** The lowest real Y covered by an enabled band. */
    int buildFloorY();

    /** One above the highest real Y covered by an enabled band. */
    int buildCeilingY();
}

package codx.onedimension.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

/** Surface heights limited to the Overworld band of a stacked level. */
public final class BandSurface {
    private BandSurface() {}

    /**
     * The heightmap value of a column, kept inside the Overworld band: in a stacked level a height above the band
     * (a surface in the void gate or the End band) is rescanned down from the band's ceiling with the same
     * heightmap predicate. Other levels, and heights already inside the band, keep {@code height}.
     */
    public static int overworldBandSurfaceY(LevelReader level, Heightmap.Types type, int x, int z, int height) {
        if (!Bands.isStackedDimension(level)) return height;
        int ceiling = Bands.overworldCeilingY(level);
        // A height is the first free Y, so a surface block just under the ceiling reads as the ceiling itself.
        if (height <= ceiling) return height;
        int floor = Bands.overworldFloorY(level);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = ceiling - 1; y >= floor; y--) {
            if (type.isOpaque().test(level.getBlockState(pos.set(x, y, z)))) return y + 1;
        }
        return floor;
    }
}

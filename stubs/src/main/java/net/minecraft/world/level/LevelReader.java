// Stand-in for Minecraft's net.minecraft.world.level.LevelReader (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** The height range comes from the dimension type. */
public interface LevelReader extends BlockGetter {
    DimensionType dimensionType();

    int getSkyDarken();

    boolean isClientSide();

    @Override
    default int getMinY() {
        return dimensionType().minY();
    }

    @Override
    default int getHeight() {
        return dimensionType().height();
    }

    /** One above the highest block matching the type in this column, or the lowest Y when none does. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (type.isOpaque().test(getBlockState(pos.set(x, y, z)))) return y + 1;
        }
        return getMinY();
    }

    default int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? 15 : 0;
    }

    /** The default that LevelSkyDarkenMixin overrides in Level and WorldGenRegion. */
    default int getMaxLocalRawBrightness(BlockPos pos) {
        return getMaxLocalRawBrightness(pos, getSkyDarken());
    }

    default int getMaxLocalRawBrightness(BlockPos pos, int darken) {
        return Math.max(getBrightness(LightLayer.SKY, pos) - darken, getBrightness(LightLayer.BLOCK, pos));
    }
}

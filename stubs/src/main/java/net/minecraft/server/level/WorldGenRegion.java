// Stand-in for Minecraft's net.minecraft.server.level.WorldGenRegion (plain: only what One Dimension uses).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * The level as world generation sees it while one chunk is generated: blocks of that chunk come from the chunk,
 * the rest from the server level. Height range, seed and dimension type are the level's.
 */
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkAccess center;

    public WorldGenRegion(ServerLevel level, ChunkAccess center) {
        this.level = level;
        this.center = center;
    }

    /** The chunk being generated. */
    public ChunkAccess getCenterChunk() {
        return center;
    }

    public ChunkPos getCenter() {
        return center.getPos();
    }

    @Override
    public ServerLevel getLevel() {
        return level;
    }

    @Override
    public long getSeed() {
        return level.getSeed();
    }

    @Override
    public DimensionType dimensionType() {
        return level.dimensionType();
    }

    @Override
    public int getSkyDarken() {
        return level.getSkyDarken();
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    @Override
    public int getMinY() {
        return level.getMinY();
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return inCenter(pos) ? center.getBlockState(pos) : level.getBlockState(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (inCenter(pos)) {
            BlockState old = center.setBlockState(pos, state, flags);
            return old != null && old != state;
        }
        return level.setBlock(pos, state, flags);
    }

    /** One above the highest block matching the heightmap type in this column, or the lowest Y when none does. */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = getMaxY(); y >= getMinY(); y--) {
            if (type.isOpaque().test(getBlockState(pos.set(x, y, z)))) {
                return y + 1;
            }
        }
        return getMinY();
    }

    private boolean inCenter(BlockPos pos) {
        return center.getPos().contains(pos.getX(), pos.getZ());
    }
}

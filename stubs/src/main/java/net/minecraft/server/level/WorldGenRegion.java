// Stand-in for Minecraft's net.minecraft.server.level.WorldGenRegion (plain: only what One Dimension uses).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

/** The level as generation sees it: the center chunk's blocks from the chunk, the rest from the level. */
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel level;
    private final ChunkAccess center;

    public WorldGenRegion(ServerLevel level, ChunkAccess center) {
        this.level = level;
        this.center = center;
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
    public BlockState getBlockState(BlockPos pos) {
        return inCenter(pos) ? center.getBlockState(pos) : level.getBlockState(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // Writes outside the center chunk go straight to the level, whereas Minecraft's region
        // only writes to its own chunks.
        if (!inCenter(pos)) return level.setBlock(pos, state, flags);
        BlockState old = center.setBlockState(pos, state, flags);
        return old != null && old != state;
    }

    /** Carries the method WorldGenRegionHeightMixin hooks. */
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return WorldGenLevel.super.getHeight(type, x, z);
    }

    private boolean inCenter(BlockPos pos) {
        return pos.getX() >> 4 == center.getPos().x && pos.getZ() >> 4 == center.getPos().z;
    }
}

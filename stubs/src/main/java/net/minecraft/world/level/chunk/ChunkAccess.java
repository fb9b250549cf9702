// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One 16-wide chunk column: its position, its height range and its blocks. Block positions are world
 * coordinates; only their low four x/z bits pick the column inside the chunk.
 */
public abstract class ChunkAccess implements BlockGetter {
    protected final ChunkPos chunkPos;
    protected final LevelHeightAccessor levelHeightAccessor;

    protected ChunkAccess(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        this.chunkPos = chunkPos;
        this.levelHeightAccessor = levelHeightAccessor;
    }

    public ChunkPos getPos() {
        return chunkPos;
    }

    @Override
    public int getMinY() {
        return levelHeightAccessor.getMinY();
    }

    @Override
    public int getHeight() {
        return levelHeightAccessor.getHeight();
    }

    @Override
    public abstract BlockState getBlockState(BlockPos pos);

    /** Sets a block and returns the one it replaced (null when nothing could be set there). */
    public abstract BlockState setBlockState(BlockPos pos, BlockState state, int flags);

    public BlockState setBlockState(BlockPos pos, BlockState state) {
        return setBlockState(pos, state, 0);
    }

    /**
     * The Y of the bottom of the highest section holding a non-air block, or {@link #getMinY()} when the
     * chunk holds none.
     */
    public int getHighestSectionPosition() {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int minX = chunkPos.getMinBlockX();
        int minZ = chunkPos.getMinBlockZ();
        for (int section = getMaxSectionY(); section >= getMinSectionY(); section--) {
            int bottom = Math.max(getMinY(), SectionPos.sectionToBlockCoord(section));
            int top = Math.min(getMaxY(), SectionPos.sectionToBlockCoord(section) + 15);
            for (int y = top; y >= bottom; y--) {
                for (int dx = 0; dx < 16; dx++) {
                    for (int dz = 0; dz < 16; dz++) {
                        if (!getBlockState(pos.set(minX + dx, y, minZ + dz)).isAir()) {
                            return SectionPos.sectionToBlockCoord(section);
                        }
                    }
                }
            }
        }
        return getMinY();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + chunkPos;
    }
}

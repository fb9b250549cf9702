// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.state.BlockState;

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

    /** Sets a block and returns the one it replaced (null when nothing could be set there). */
    public abstract BlockState setBlockState(BlockPos pos, BlockState state, int flags);

    /** The bottom Y of the highest section holding a non-air block, or the lowest Y when none does. */
    public int getHighestSectionPosition() {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = getMaxY(); y >= getMinY(); y--) {
            for (int i = 0; i < 256; i++) {
                pos.set(chunkPos.getMinBlockX() + (i & 15), y, chunkPos.getMinBlockZ() + (i >> 4));
                if (!getBlockState(pos).isAir()) return y >> 4 << 4;
            }
        }
        return getMinY();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A view onto the level's own blocks for one chunk column (x/z taken by their low four bits). */
public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level, ChunkPos pos) {
        super(pos, level);
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(inColumn(pos));
    }

    @Override
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        BlockPos at = inColumn(pos);
        if (isOutsideBuildHeight(at)) return null;
        BlockState old = level.getBlockState(at);
        level.setBlock(at, state, flags);
        return old;
    }

    private BlockPos inColumn(BlockPos pos) {
        return new BlockPos(chunkPos.getMinBlockX() + (pos.getX() & 15), pos.getY(), chunkPos.getMinBlockZ() + (pos.getZ() & 15));
    }
}

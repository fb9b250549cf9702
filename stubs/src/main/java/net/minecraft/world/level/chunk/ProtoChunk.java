// Stand-in for Minecraft's net.minecraft.world.level.chunk.ProtoChunk (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A chunk being generated, keeping its own blocks; void air outside its height range. */
public class ProtoChunk extends ChunkAccess {
    private final Map<Integer, BlockState> blocks = new HashMap<>();

    public ProtoChunk(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        super(chunkPos, levelHeightAccessor);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        return blocks.getOrDefault(key(pos), Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return null;
        // This only stores the state. Minecraft's ProtoChunk also updates its heightmaps on each
        // set.
        BlockState old = state.isAir() ? blocks.remove(key(pos)) : blocks.put(key(pos), state);
        return old != null ? old : Blocks.AIR.defaultBlockState();
    }

    private static int key(BlockPos pos) {
        return pos.getY() << 8 | (pos.getZ() & 15) << 4 | pos.getX() & 15;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.ProtoChunk (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A chunk being generated: it keeps its own blocks, one 16x16x16 array per section (absent section = all
 * air). Reads outside the height range give void air; writes there are dropped.
 */
public class ProtoChunk extends ChunkAccess {
    private final BlockState[][] sections;

    public ProtoChunk(ChunkPos chunkPos, LevelHeightAccessor levelHeightAccessor) {
        super(chunkPos, levelHeightAccessor);
        this.sections = new BlockState[Math.max(0, getSectionsCount())][];
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        int y = pos.getY();
        if (isOutsideBuildHeight(y)) {
            return Blocks.VOID_AIR.defaultBlockState();
        }
        BlockState[] section = sections[getSectionIndex(y)];
        BlockState state = section == null ? null : section[index(pos.getX(), y, pos.getZ())];
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    public BlockState setBlockState(BlockPos pos, BlockState state, int flags) {
        int y = pos.getY();
        if (isOutsideBuildHeight(y)) {
            return null;
        }
        int sectionIndex = getSectionIndex(y);
        BlockState[] section = sections[sectionIndex];
        if (section == null) {
            if (state.isAir()) {
                return Blocks.AIR.defaultBlockState();
            }
            section = sections[sectionIndex] = new BlockState[16 * 16 * 16];
        }
        int i = index(pos.getX(), y, pos.getZ());
        BlockState old = section[i];
        section[i] = state.isAir() ? null : state;
        return old != null ? old : Blocks.AIR.defaultBlockState();
    }

    private static int index(int x, int y, int z) {
        return ((y & 15) << 8) | ((z & 15) << 4) | (x & 15);
    }
}

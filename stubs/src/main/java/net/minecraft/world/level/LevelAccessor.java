// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    default boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);
}

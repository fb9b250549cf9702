// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

/** A level that can be written to. */
public interface LevelAccessor extends LevelReader {
    /** Sets a block; false when nothing changed. */
    default boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    default boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot set blocks");
    }

    /** Schedules a fluid tick; nothing is kept unless the level keeps ticks. */
    default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
    }
}

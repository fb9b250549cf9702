// Stand-in for Minecraft's net.minecraft.world.level.block.Block (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with one state and either a full-cube collision shape or none. */
public class Block {
    private final boolean hasCollision;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean hasCollision) {
        this.hasCollision = hasCollision;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean hasCollision() {
        return hasCollision;
    }

    public FluidState getFluidState(BlockState state) {
        return FluidState.EMPTY;
    }

    public static boolean isFaceFull(VoxelShape shape, Direction face) {
        return shape == VoxelShape.BLOCK;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState (plain: only what One Dimension uses).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The one state of its block (no properties). */
public class BlockState {
    private final Block owner;

    public BlockState(Block owner) {
        this.owner = owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean isAir() {
        return owner instanceof AirBlock;
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        // This stub gives only a full cube or an empty shape, based on collision alone; in
        // Minecraft each block supplies its own shape, so a slab gives a half cube.
        return blocksMotion() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
    }

    public boolean blocksMotion() {
        return owner.hasCollision();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.block.Block (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A kind of block: its id, whether it has a (full-cube) collision shape, and its one state. */
public class Block {
    private final Identifier id;
    private final boolean hasCollision;
    private final BlockState defaultState;

    /** A solid full-cube block. */
    public Block(Identifier id) {
        this(id, true);
    }

    public Block(Identifier id, boolean hasCollision) {
        this.id = id;
        this.hasCollision = hasCollision;
        this.defaultState = new BlockState(this);
    }

    public Identifier id() {
        return id;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Whether the block's collision shape is the full cube (else it is empty). */
    public boolean hasCollision() {
        return hasCollision;
    }

    /** The fluid in this block's state; none unless the block is a liquid. */
    public FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    /** Whether the shape covers the whole face (the stand-in only has full and empty shapes). */
    public static boolean isFaceFull(VoxelShape shape, Direction face) {
        return shape.isFullBlock();
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}

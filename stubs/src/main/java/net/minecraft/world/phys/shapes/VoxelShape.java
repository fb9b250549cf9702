// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (plain: only what One Dimension uses).
package net.minecraft.world.phys.shapes;

/** A block's collision shape; the stand-in knows only the full cube and the empty shape. */
public final class VoxelShape {
    private final boolean full;

    VoxelShape(boolean full) {
        this.full = full;
    }

    public boolean isEmpty() {
        return !full;
    }

    /** Whether this is the full 1x1x1 cube. */
    public boolean isFullBlock() {
        return full;
    }

    @Override
    public String toString() {
        return full ? "VoxelShape[block]" : "VoxelShape[empty]";
    }
}

// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes (plain: only what One Dimension uses).
package net.minecraft.world.phys.shapes;

/** The two shapes the stand-in blocks have. */
public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(true);
    private static final VoxelShape EMPTY = new VoxelShape(false);

    private Shapes() {
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape empty() {
        return EMPTY;
    }
}

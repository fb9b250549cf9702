// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder (plain: only what One Dimension uses).
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

/** The fixed vanilla world border: x and z within ±29,999,984. */
public class WorldBorder {
    public static final double MAX_SIZE = 5.9999968E7;
    private static final double HALF = MAX_SIZE / 2.0;

    public double getMinX() {
        return -HALF;
    }

    public double getMaxX() {
        return HALF;
    }

    public double getMinZ() {
        return -HALF;
    }

    public double getMaxZ() {
        return HALF;
    }

    public boolean isWithinBounds(BlockPos pos) {
        return isWithinBounds(pos.getX(), pos.getZ());
    }

    public boolean isWithinBounds(double x, double z) {
        return x >= getMinX() && x < getMaxX() && z >= getMinZ() && z < getMaxZ();
    }

    /** The block containing the point, with x and z pulled inside the border. */
    public BlockPos clampToBounds(double x, double y, double z) {
        return BlockPos.containing(Mth.clamp(x, getMinX(), getMaxX() - 1.0E-5), y,
                Mth.clamp(z, getMinZ(), getMaxZ() - 1.0E-5));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.border.WorldBorder (plain: only what One Dimension uses).
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/** The fixed vanilla border: x and z within ±29,999,984. */
public class WorldBorder {
    private static final double MAX = 2.9999984E7 - 1.0E-5;

    public BlockPos clampToBounds(double x, double y, double z) {
        return BlockPos.containing(Math.max(-MAX, Math.min(x, MAX)), y, Math.max(-MAX, Math.min(z, MAX)));
    }
}

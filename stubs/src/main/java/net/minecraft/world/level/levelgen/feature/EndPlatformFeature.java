// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.EndPlatformFeature (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class EndPlatformFeature {
    /** A 5x5 obsidian platform centred one block under pos, with three rows of air from pos up (nothing dropped). */
    public static void createEndPlatform(ServerLevelAccessor level, BlockPos pos, boolean dropResources) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = -1; dy <= 2; dy++) {
                    BlockPos at = pos.offset(dx, dy, dz);
                    BlockState want = (dy == -1 ? Blocks.OBSIDIAN : Blocks.AIR).defaultBlockState();
                    if (level.getBlockState(at) != want) level.setBlock(at, want, 3);
                }
            }
        }
    }
}

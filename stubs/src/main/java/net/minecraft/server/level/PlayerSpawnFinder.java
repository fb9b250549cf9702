// Stand-in for Minecraft's net.minecraft.server.level.PlayerSpawnFinder (plain: where a player can stand in a column).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public final class PlayerSpawnFinder {
    /** Top down: above the first full-topped block; null on a fluid or nothing. */
    public static BlockPos getLevelRespawnPos(ServerLevel level, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z); y >= level.getMinY(); y--) {
            BlockState state = level.getBlockState(pos.set(x, y, z));
            if (!state.getFluidState().isEmpty()) {
                return null;
            }
            if (Block.isFaceFull(state.getCollisionShape(level, pos), Direction.UP)) {
                return pos.above().immutable();
            }
        }
        return null;
    }
}

// Stand-in for Minecraft's net.minecraft.server.level.PlayerSpawnFinder (plain: only what One Dimension uses).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** Finds where a player can stand in a column. */
public final class PlayerSpawnFinder {
    private PlayerSpawnFinder() {
    }

    /**
     * Scans the column from its motion-blocking top down: the first block with a full top face gives the
     * position above it; a fluid first (or nothing at all) gives null. Public here so a caller can ask directly.
     */
    public static BlockPos getLevelRespawnPos(ServerLevel level, int x, int z) {
        int top = level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = top; y >= level.getMinY(); y--) {
            pos.set(x, y, z);
            BlockState state = level.getBlockState(pos);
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

// Stand-in for Minecraft's net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity (plain: an End gateway's exit search).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

public class TheEndGatewayBlockEntity {
    private BlockPos exitPortal;

    /** In the End a gateway without an exit finds one; null when it has none. */
    public Vec3 getPortalPosition(ServerLevel level, BlockPos pos) {
        if (this.exitPortal == null && level.dimension() == Level.END) {
            this.exitPortal = findOrCreateValidTeleportPos(level, pos).above(10);
        }
        return this.exitPortal == null ? null : Vec3.atBottomCenterOf(this.exitPortal);
    }

    /** The tallest block near a spawn in the exit chunk, or near a new 5x5 End stone island at y 75. */
    public static BlockPos findOrCreateValidTeleportPos(ServerLevel level, BlockPos pos) {
        // From 1024 out in the gateway's direction: inwards while the chunk has blocks, then outwards while empty.
        double length = Math.sqrt((double) pos.getX() * pos.getX() + (double) pos.getZ() * pos.getZ());
        double stepX = length == 0.0 ? 16.0 : pos.getX() / length * 16.0;
        double stepZ = length == 0.0 ? 0.0 : pos.getZ() / length * 16.0;
        double x = stepX * 64.0, z = stepZ * 64.0;
        for (int i = 16; i > 0 && !isChunkEmpty(level, new Vec3(x, 0.0, z)); i--) {
            x -= stepX;
            z -= stepZ;
        }
        for (int i = 16; i > 0 && isChunkEmpty(level, new Vec3(x, 0.0, z)); i--) {
            x += stepX;
            z += stepZ;
        }
        BlockPos spawn = findValidSpawnInChunk(level.getChunk(Mth.floor(x / 16.0), Mth.floor(z / 16.0)));
        if (spawn == null) {
            spawn = BlockPos.containing(x + 0.5, 75.0, z + 0.5);
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    level.setBlock(spawn.offset(dx, 0, dz), Blocks.END_STONE.defaultBlockState(), 3);
                }
            }
        }
        return findTallestBlock(level, spawn, 16, true);
    }

    public static boolean isChunkEmpty(ServerLevel level, Vec3 pos) {
        return level.getChunk(Mth.floor(pos.x / 16.0), Mth.floor(pos.z / 16.0)).getHighestSectionPosition()
                <= level.getMinY();
    }

    /** The End stone nearest to 0, 0, 0 with two free blocks above, from y 30 to the chunk's top; or null. */
    public static BlockPos findValidSpawnInChunk(LevelChunk chunk) {
        Level level = chunk.getLevel();
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int top = chunk.getHighestSectionPosition() + 15;
        BlockPos best = null;
        for (int y = 30; y <= top; y++) {
            for (int dx = 0; dx < 16; dx++) {
                for (int dz = 0; dz < 16; dz++) {
                    BlockPos pos = new BlockPos(minX + dx, y, minZ + dz);
                    if (level.getBlockState(pos).is(Blocks.END_STONE) && !isSolid(level, pos.above())
                            && !isSolid(level, pos.above(2)) && (best == null || distSqr(pos) < distSqr(best))) {
                        best = pos;
                    }
                }
            }
        }
        return best;
    }

    /** The tallest full-topped block within radius columns (bedrock only if allowed); pos when none. */
    public static BlockPos findTallestBlock(BlockGetter level, BlockPos pos, int radius, boolean allowBedrock) {
        BlockPos best = null;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int floor = best == null ? level.getMinY() : best.getY();
                for (int y = level.getMaxY(); y > floor; y--) {
                    BlockPos candidate = new BlockPos(pos.getX() + dx, y, pos.getZ() + dz);
                    if (isSolid(level, candidate)
                            && (allowBedrock || !level.getBlockState(candidate).is(Blocks.BEDROCK))) {
                        best = candidate;
                        break;
                    }
                }
            }
        }
        return best == null ? pos : best;
    }

    private static double distSqr(BlockPos p) {
        return (double) p.getX() * p.getX() + (double) p.getY() * p.getY() + (double) p.getZ() * p.getZ();
    }

    private static boolean isSolid(BlockGetter level, BlockPos pos) {
        return Block.isFaceFull(level.getBlockState(pos).getCollisionShape(level, pos), Direction.UP);
    }
}

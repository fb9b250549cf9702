// Stand-in for Minecraft's net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity (plain: only what One Dimension uses).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

/**
 * An End gateway. In the End a gateway without an exit finds one: about 1024 blocks out from 0, 0 in its own
 * direction, on the nearest End stone of the first chunk with blocks, or on a small island made at y 75.
 * The helpers are public here so a caller can ask directly.
 */
public class TheEndGatewayBlockEntity {
    private final BlockPos worldPosition;
    private BlockPos exitPortal;
    private boolean exactTeleport;

    public TheEndGatewayBlockEntity(BlockPos worldPosition) {
        this.worldPosition = worldPosition;
    }

    public BlockPos getBlockPos() {
        return this.worldPosition;
    }

    public BlockPos getExitPosition() {
        return this.exitPortal;
    }

    public boolean isExactTeleport() {
        return this.exactTeleport;
    }

    public void setExitPosition(BlockPos exitPortal, boolean exactTeleport) {
        this.exitPortal = exitPortal;
        this.exactTeleport = exactTeleport;
    }

    /** Where an entity using this gateway arrives; null when it has no exit and is not in the End. */
    public Vec3 getPortalPosition(ServerLevel level, BlockPos pos) {
        if (this.exitPortal == null && level.dimension() == Level.END) {
            BlockPos exit = findOrCreateValidTeleportPos(level, pos).above(10);
            setExitPosition(exit, false);
        }
        return this.exitPortal == null ? null : Vec3.atBottomCenterOf(this.exitPortal);
    }

    /** The exit's ground: the tallest block near a valid spawn, or near a new island at y 75. */
    public static BlockPos findOrCreateValidTeleportPos(ServerLevel level, BlockPos pos) {
        Vec3 column = findExitPortalXZPosTentative(level, pos);
        LevelChunk chunk = level.getChunk(Mth.floor(column.x / 16.0), Mth.floor(column.z / 16.0));
        BlockPos spawn = findValidSpawnInChunk(chunk);
        if (spawn == null) {
            spawn = BlockPos.containing(column.x + 0.5, 75.0, column.z + 0.5);
            createIsland(level, spawn);
        }
        return findTallestBlock(level, spawn, 16, true);
    }

    /** A 5x5 End stone pad centred on {@code center}. */
    private static void createIsland(ServerLevel level, BlockPos center) {
        BlockState endStone = Blocks.END_STONE.defaultBlockState();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                level.setBlock(center.offset(dx, 0, dz), endStone, 3);
            }
        }
    }

    /**
     * Walks out from 0, 0 along the gateway's direction: starting 1024 blocks out, back towards the centre
     * while the chunk has blocks, then outwards while it is empty (16 steps of 16 blocks at most each way).
     */
    private static Vec3 findExitPortalXZPosTentative(ServerLevel level, BlockPos pos) {
        double length = Math.sqrt((double) pos.getX() * pos.getX() + (double) pos.getZ() * pos.getZ());
        double dirX = length == 0.0 ? 1.0 : pos.getX() / length;
        double dirZ = length == 0.0 ? 0.0 : pos.getZ() / length;
        Vec3 column = new Vec3(dirX * 1024.0, 0.0, dirZ * 1024.0);
        for (int steps = 16; steps > 0 && !isChunkEmpty(level, column); steps--) {
            column = column.subtract(dirX * 16.0, 0.0, dirZ * 16.0);
        }
        for (int steps = 16; steps > 0 && isChunkEmpty(level, column); steps--) {
            column = column.add(dirX * 16.0, 0.0, dirZ * 16.0);
        }
        return column;
    }

    /** Whether the chunk at this x/z holds no blocks above the level's bottom section. */
    public static boolean isChunkEmpty(ServerLevel level, Vec3 pos) {
        LevelChunk chunk = level.getChunk(Mth.floor(pos.x / 16.0), Mth.floor(pos.z / 16.0));
        return chunk.getHighestSectionPosition() <= level.getMinY();
    }

    /**
     * The End stone block nearest to 0, 0, 0 in the chunk, from y 30 up to the top of its highest section, with
     * two non-solid blocks above it; null when there is none.
     */
    public static BlockPos findValidSpawnInChunk(LevelChunk chunk) {
        Level level = chunk.getLevel();
        ChunkPos chunkPos = chunk.getPos();
        int minX = chunkPos.getMinBlockX();
        int minZ = chunkPos.getMinBlockZ();
        int top = chunk.getHighestSectionPosition() + 15;
        BlockPos best = null;
        double bestDistance = 0.0;
        for (int y = 30; y <= top; y++) {
            for (int dx = 0; dx < 16; dx++) {
                for (int dz = 0; dz < 16; dz++) {
                    BlockPos pos = new BlockPos(minX + dx, y, minZ + dz);
                    if (level.getBlockState(pos).is(Blocks.END_STONE) && !isSolid(level, pos.above())
                            && !isSolid(level, pos.above(2))) {
                        double distance = (double) pos.getX() * pos.getX() + (double) pos.getY() * pos.getY()
                                + (double) pos.getZ() * pos.getZ();
                        if (best == null || distance < bestDistance) {
                            best = pos;
                            bestDistance = distance;
                        }
                    }
                }
            }
        }
        return best;
    }

    /**
     * The tallest block with a full top face within {@code radius} columns of {@code pos} (bedrock only when
     * allowed), scanning each column down to the level's bottom; {@code pos} itself when there is none.
     */
    public static BlockPos findTallestBlock(BlockGetter level, BlockPos pos, int radius, boolean allowBedrock) {
        BlockPos best = null;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int floor = best == null ? level.getMinY() : best.getY();
                for (int y = level.getMaxY(); y > floor; y--) {
                    BlockPos candidate = new BlockPos(pos.getX() + dx, y, pos.getZ() + dz);
                    BlockState state = level.getBlockState(candidate);
                    if (isSolid(state, level, candidate) && (allowBedrock || !state.is(Blocks.BEDROCK))) {
                        best = candidate;
                        break;
                    }
                }
            }
        }
        return best == null ? pos : best;
    }

    private static boolean isSolid(BlockGetter level, BlockPos pos) {
        return isSolid(level.getBlockState(pos), level, pos);
    }

    private static boolean isSolid(BlockState state, BlockGetter level, BlockPos pos) {
        return Block.isFaceFull(state.getCollisionShape(level, pos), Direction.UP);
    }
}

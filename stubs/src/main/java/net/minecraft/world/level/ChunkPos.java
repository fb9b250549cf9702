// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** A chunk column's coordinates (block coordinates divided by 16). */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    /** The chunk holding this block. */
    public ChunkPos(BlockPos pos) {
        this(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public int getMinBlockX() {
        return x << 4;
    }

    public int getMinBlockZ() {
        return z << 4;
    }

    public int getMaxBlockX() {
        return (x << 4) + 15;
    }

    public int getMaxBlockZ() {
        return (z << 4) + 15;
    }

    public int getMiddleBlockX() {
        return (x << 4) + 8;
    }

    public int getMiddleBlockZ() {
        return (z << 4) + 8;
    }

    /** The block at this chunk's lowest x/z corner, at the given height. */
    public BlockPos getBlockAt(int localX, int y, int localZ) {
        return new BlockPos(getMinBlockX() + localX, y, getMinBlockZ() + localZ);
    }

    /** Whether the block column x/z lies in this chunk. */
    public boolean contains(int blockX, int blockZ) {
        return blockX >> 4 == x && blockZ >> 4 == z;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ChunkPos other && x == other.x && z == other.z);
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}

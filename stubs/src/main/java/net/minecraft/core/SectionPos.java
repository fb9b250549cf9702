// Stand-in for Minecraft's net.minecraft.core.SectionPos (plain: only what One Dimension uses).
package net.minecraft.core;

import net.minecraft.world.level.ChunkPos;

/** A 16x16x16 section's coordinates (block coordinates divided by 16). */
public final class SectionPos {
    private final int x;
    private final int y;
    private final int z;

    private SectionPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static SectionPos of(int x, int y, int z) {
        return new SectionPos(x, y, z);
    }

    public static SectionPos of(ChunkPos chunkPos, int sectionY) {
        return new SectionPos(chunkPos.x, sectionY, chunkPos.z);
    }

    public static SectionPos of(BlockPos pos) {
        return new SectionPos(blockToSectionCoord(pos.getX()), blockToSectionCoord(pos.getY()),
                blockToSectionCoord(pos.getZ()));
    }

    public static int blockToSectionCoord(int block) {
        return block >> 4;
    }

    public static int sectionToBlockCoord(int section) {
        return section << 4;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    /** The section's lowest corner block. */
    public BlockPos origin() {
        return new BlockPos(sectionToBlockCoord(x), sectionToBlockCoord(y), sectionToBlockCoord(z));
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SectionPos other && x == other.x && y == other.y && z == other.z);
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return "SectionPos[" + x + ", " + y + ", " + z + "]";
    }
}

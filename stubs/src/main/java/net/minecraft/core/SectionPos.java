// Stand-in for Minecraft's net.minecraft.core.SectionPos (plain: only what One Dimension uses).
package net.minecraft.core;

import net.minecraft.world.level.ChunkPos;

public record SectionPos(int x, int y, int z) {
    public static SectionPos of(ChunkPos chunkPos, int sectionY) {
        return new SectionPos(chunkPos.x, sectionY, chunkPos.z);
    }

    public BlockPos origin() {
        return new BlockPos(x << 4, y << 4, z << 4);
    }
}

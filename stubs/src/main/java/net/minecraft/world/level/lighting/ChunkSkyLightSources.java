// Stand-in for Minecraft's net.minecraft.world.level.lighting.ChunkSkyLightSources (plain: only what One Dimension uses).
package net.minecraft.world.level.lighting;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

/**
 * Per column of a chunk, the lowest Y from which sky light shines straight down. Plain: every column's
 * source starts just above the chunk's highest non-empty section (the level's floor for an empty chunk).
 */
public class ChunkSkyLightSources {
    private static final int SIZE = 16;

    private final int minY;
    private final int minSectionY;
    private final int[] lowestSourceY = new int[SIZE * SIZE];

    public ChunkSkyLightSources(LevelHeightAccessor level) {
        this.minY = level.getMinY();
        this.minSectionY = level.getMinSectionY();
        Arrays.fill(lowestSourceY, minY);
    }

    public void fillFrom(ChunkAccess chunk) {
        // The first int stored here is the highest non-empty section's index (-1 for none).
        int highestSectionIndex = highestNonEmptySectionIndex(chunk);
        if (highestSectionIndex < 0) {
            Arrays.fill(lowestSourceY, minY);
            return;
        }
        Arrays.fill(lowestSourceY, (minSectionY + highestSectionIndex + 1) << 4);
    }

    /** The lowest Y of the column's sky-light sources (x and z within the chunk, 0..15). */
    public int getLowestSourceY(int x, int z) {
        return lowestSourceY[(x & 15) + (z & 15) * SIZE];
    }

    /** The index of the chunk's highest section holding a non-air block, -1 when it holds none. */
    private static int highestNonEmptySectionIndex(ChunkAccess chunk) {
        int sectionBottom = chunk.getHighestSectionPosition();
        if (sectionBottom <= chunk.getMinY() && isEmptySection(chunk, chunk.getMinY())) {
            return -1;
        }
        return chunk.getSectionIndex(sectionBottom);
    }

    private static boolean isEmptySection(ChunkAccess chunk, int bottomY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int minX = chunk.getPos().getMinBlockX();
        int minZ = chunk.getPos().getMinBlockZ();
        int top = Math.min(chunk.getMaxY(), ((bottomY >> 4) << 4) + 15);
        for (int y = bottomY; y <= top; y++) {
            for (int dx = 0; dx < SIZE; dx++) {
                for (int dz = 0; dz < SIZE; dz++) {
                    if (!chunk.getBlockState(pos.set(minX + dx, y, minZ + dz)).isAir()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.lighting.ChunkSkyLightSources (plain: only what One Dimension uses).
package net.minecraft.world.level.lighting;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;

/** The lowest Y from which sky light shines straight down: just above the chunk's highest non-empty section. */
public class ChunkSkyLightSources {
    private final int minSectionY;
    private int lowestSourceY;

    public ChunkSkyLightSources(LevelHeightAccessor level) {
        this.minSectionY = level.getMinSectionY();
        this.lowestSourceY = level.getMinY();
    }

    public void fillFrom(ChunkAccess chunk) {
        // The first int STORE, which ChunkSkyLightSourcesMixin clamps.
        int highestSectionIndex = chunk.getSectionIndex(chunk.getHighestSectionPosition());
        lowestSourceY = (minSectionY + highestSectionIndex + 1) << 4;
    }

    public int getLowestSourceY(int x, int z) {
        return lowestSourceY;
    }
}

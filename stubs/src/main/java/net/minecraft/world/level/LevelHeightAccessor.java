// Stand-in for Minecraft's net.minecraft.world.level.LevelHeightAccessor (plain: only what One Dimension uses).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** The vertical extent of a level: lowest Y and number of layers. */
public interface LevelHeightAccessor {
    int getMinY();

    int getHeight();

    /** Highest buildable Y (inclusive). */
    default int getMaxY() {
        return getMinY() + getHeight() - 1;
    }

    default int getMinSectionY() {
        return getMinY() >> 4;
    }

    default int getMaxSectionY() {
        return getMaxY() >> 4;
    }

    default int getSectionsCount() {
        return getMaxSectionY() - getMinSectionY() + 1;
    }

    /** Index of the 16-block section holding this Y, counted from the lowest section (0). */
    default int getSectionIndex(int y) {
        return (y >> 4) - (getMinY() >> 4);
    }

    default int getSectionIndexFromSectionY(int sectionY) {
        return sectionY - getMinSectionY();
    }

    default int getSectionYFromSectionIndex(int sectionIndex) {
        return sectionIndex + getMinSectionY();
    }

    default boolean isOutsideBuildHeight(int y) {
        return y < getMinY() || y > getMaxY();
    }

    default boolean isOutsideBuildHeight(BlockPos pos) {
        return isOutsideBuildHeight(pos.getY());
    }

    /** A fixed extent, e.g. for tests. */
    static LevelHeightAccessor create(int minY, int height) {
        return new LevelHeightAccessor() {
            @Override
            public int getMinY() {
                return minY;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }
}

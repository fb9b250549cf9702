// Stand-in for Minecraft's net.minecraft.world.level.chunk.storage.SerializableChunkData (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.PalettedContainerFactory;

/**
 * A saved chunk as read from its tag: here only the lowest saved section (yPos) and the stored heightmaps.
 *
 * @param minSectionY the saved "yPos", or the level's lowest section when the tag has none
 * @param heightmaps  the saved "Heightmaps" compound; empty when the chunk has none (they are then recomputed)
 */
public record SerializableChunkData(int minSectionY, Optional<CompoundTag> heightmaps) {
    public static SerializableChunkData parse(LevelHeightAccessor levelHeight, PalettedContainerFactory containerFactory,
                                              CompoundTag tag) {
        int minSectionY = tag.getIntOr("yPos", levelHeight.getMinSectionY());
        return new SerializableChunkData(minSectionY, tag.getCompound("Heightmaps").map(CompoundTag::copy));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.storage.SerializableChunkData (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.PalettedContainerFactory;

/** A saved chunk as read from its tag: here only its stored "Heightmaps" (empty: recomputed). */
public record SerializableChunkData(Optional<CompoundTag> heightmaps) {
    public static SerializableChunkData parse(LevelHeightAccessor levelHeight, PalettedContainerFactory containerFactory,
                                              CompoundTag tag) {
        return new SerializableChunkData(tag.getCompound("Heightmaps"));
    }
}

/*
 * Checks two chunk behaviours of the stacked level: whether a saved chunk tag keeps its heightmaps
 * when parsed, which depends on its saved yPos, and where a column's sky light sources begin. Each
 * test instance builds its own level through TestWorld.stacked.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;
import net.minecraft.world.level.lighting.ChunkSkyLightSources;

import org.junit.jupiter.api.Test;

class SavedChunksTest {
    final ServerLevel level = TestWorld.stacked();

    /**
     * Parses the tag against the given height accessor, with null as the second argument, and
     * reports whether the parsed data still holds heightmaps.
     */
    static boolean keepsHeightmaps(LevelHeightAccessor height, CompoundTag tag) {
        return SerializableChunkData.parse(height, null, tag).heightmaps().isPresent();
    }

    /**
     * A minimal saved chunk with only a yPos and an empty Heightmaps compound.
     */
    static CompoundTag saved(int yPos) {
        CompoundTag tag = new CompoundTag();
        tag.putInt("yPos", yPos);
        tag.put("Heightmaps", new CompoundTag());
        return tag;
    }

    @Test
    void chunkSavedAtAnotherFloorDropsHeightmapsOnce() {
        CompoundTag old = saved(-16);
        assertFalse(keepsHeightmaps(level, old));
        // Heightmaps is put back so that the second check does not depend on what the first parse
        // left in the tag.
        old.put("Heightmaps", new CompoundTag());
        old.putInt("yPos", -20);
        assertTrue(keepsHeightmaps(level, old));
        // The same yPos -16 keeps its heightmaps under a plain accessor starting at -64 with
        // height 384, so dropping them is specific to the stacked level.
        assertTrue(keepsHeightmaps(LevelHeightAccessor.create(-64, 384), saved(-16)));
    }

    @Test
    void skyLightSourcesStopAtOverworldCeiling() {
        // End stone at y 1100 is above the overworld ceiling, yet the lowest source stays at 320,
        // so blocks above 320 do not shade the column. Flag 3 sends both a block update and a
        // client update.
        level.setBlock(new BlockPos(1, 1100, 1), Blocks.END_STONE.defaultBlockState(), 3);
        ChunkSkyLightSources sources = new ChunkSkyLightSources(level);
        sources.fillFrom(level.getChunk(0, 0));
        assertEquals(320, sources.getLowestSourceY(1, 1));
        level.setBlock(new BlockPos(1, 1100, 1), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 100, 1), Blocks.STONE.defaultBlockState(), 3);
        // The sources are filled again because they reflect the chunk only as it was at the last
        // fill.
        sources.fillFrom(level.getChunk(0, 0));
        assertEquals(112, sources.getLowestSourceY(1, 1));
    }
}

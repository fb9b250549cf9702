/*
 * Checks the two built-in unstack packs. Each one removes its band from the stacked layout, while
 * the server keeps the separate Nether or End level. Without the Nether band the stack's floor
 * becomes the Overworld floor at -64, everything below it is air, bedrock returns at -64..-60, and
 * lower heights fall back to the Overworld. Without the End band the stacked level has no dragon
 * fight, the island height 1048 stays air, and the End ceiling becomes the Overworld top of 320.
 */
package codx.onedimension.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static codx.onedimension.worldgen.StackedChunkGeneratorTest.assertAt;
import static codx.onedimension.worldgen.StackedChunkGeneratorTest.generate;
import static net.minecraft.world.level.block.Blocks.AIR;
import static net.minecraft.world.level.block.Blocks.BEDROCK;

import codx.onedimension.TestWorld;
import codx.onedimension.util.Bands;

import java.util.stream.IntStream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

import org.junit.jupiter.api.Test;

class UnstackPacksTest {
    @Test
    void unstackTheNetherDisablesTheBandAndKeepsItsLevel() {
        MinecraftServer server = new MinecraftServer(false);
        ServerLevel level = TestWorld.stacked(server, "unstack_the_nether");
        StackedChunkGenerator generator = (StackedChunkGenerator) level.getChunkSource().getGenerator();
        assertFalse(generator.layout().stacked(Level.NETHER));
        assertNotNull(server.getLevel(Level.NETHER));
        assertEquals(-64, Bands.worldFloorY(level));
        ChunkAccess chunk = generate(level);
        // Every y from -320 up to -64 (exclusive) is air, the whole space the Nether band would
        // have filled.
        assertAt(chunk, AIR, IntStream.range(-320, -64).toArray());
        assertAt(chunk, BEDROCK, -64, -60);
        assertEquals(Level.OVERWORLD, Bands.bandDimensionOrOverworld(level, -100));
    }

    @Test
    void unstackTheEndLeavesNoStackedDragonFight() {
        MinecraftServer server = new MinecraftServer(false);
        ServerLevel level = TestWorld.stacked(server, "unstack_the_end");
        assertNull(level.getDragonFight());
        assertAt(generate(level), AIR, 1048);
        assertEquals(320, Bands.endCeilingY(level));
        assertNotNull(server.getLevel(Level.END));
    }
}

/*
 * Generates chunk 0,0 of a stacked level and checks its blocks, biomes, decoration order,
 * structure heights and the generator's JSON codec. gen casts the level's generator. generate runs
 * fillFromNoise and then buildSurface on one ProtoChunk. assertAt checks the column x=0, z=0 at
 * the given heights, and baseHeight asks the generator for the surface height there. Other
 * worldgen tests reuse these helpers. Heightmap reads during decoration follow the band chosen
 * between beginDecoration and endDecoration.
 */
package codx.onedimension.worldgen;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.TestWorld;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.junit.jupiter.api.Test;

class StackedChunkGeneratorTest {
    static StackedChunkGenerator gen(ServerLevel level) {
        return (StackedChunkGenerator) level.getChunkSource().getGenerator();
    }

    static ChunkAccess generate(ServerLevel level) {
        RandomState random = level.getChunkSource().randomState();
        ChunkAccess chunk = new ProtoChunk(new ChunkPos(0, 0), level);
        // The surface pass runs on the chunk the noise pass filled, so the order of these two
        // calls matters.
        gen(level).fillFromNoise(random, new StructureManager(), chunk);
        gen(level).buildSurface(new WorldGenRegion(level, chunk), new StructureManager(), random, chunk);
        return chunk;
    }

    static void assertAt(ChunkAccess chunk, Block block, int... ys) {
        for (int y : ys) assertTrue(chunk.getBlockState(new BlockPos(0, y, 0)).is(block), "y " + y);
    }

    static int baseHeight(ServerLevel level) {
        return gen(level).getBaseHeight(0, 0, Heightmap.Types.WORLD_SURFACE_WG, level,
                level.getChunkSource().randomState());
    }

    @Test
    void bandsGenerateAtRealHeightsWithObsidianJoins() {
        ServerLevel level = TestWorld.stacked();
        StackedChunkGenerator gen = gen(level);
        ChunkAccess chunk = generate(level);
        // Below the Nether floor at -192, down to the world bottom at -320, nothing is generated.
        assertAt(chunk, AIR, -193, -320);
        // Obsidian closes off the Nether floor at -192..-188 and the Nether-to-Overworld join at
        // -69..-60, which is why -64 is obsidian rather than bedrock.
        assertAt(chunk, OBSIDIAN, -192, -188, -69, -65, -64, -60);
        assertAt(chunk, NETHERRACK, -187, -70);
        assertAt(chunk, STONE, -59, 0);
        int base = baseHeight(level);
        // The Overworld top at this column is grass or water, depending on the terrain.
        assertTrue(chunk.getBlockState(new BlockPos(0, base - 1, 0)).is(GRASS_BLOCK)
                || chunk.getBlockState(new BlockPos(0, base - 1, 0)).is(WATER), "base " + base);
        // Everything from the surface up to 1047 is air, including the 688-block gap and the lower
        // part of the End band that starts at 1008. The End stone at 1048 is the island surface in
        // this column.
        assertAt(chunk, AIR, IntStream.range(base, 1048).toArray());
        assertAt(chunk, END_STONE, 1048);
        // 1136 is 1008 + 128, the End band's exclusive top.
        assertAt(chunk, AIR, 1136);
        var biomes = level.getBiomeManager();
        // Biomes switch band exactly at the Overworld floor: -65 belongs to the Nether child and
        // -64 to the Overworld child.
        assertTrue(gen.netherChild().getBiomeSource().possibleBiomes().contains(biomes.getNoiseBiomeAtPosition(0, -65, 0)));
        assertTrue(gen.overworldChild().getBiomeSource().possibleBiomes().contains(biomes.getNoiseBiomeAtPosition(0, -64, 0)));
        assertTrue(gen.endChild().getBiomeSource().possibleBiomes().contains(biomes.getNoiseBiomeAtPosition(0, 1008, 0)));
        // Every band's random state carries seed 1234.
        gen.layout().bands().forEach(band -> assertEquals(1234L, band.random().seed()));
    }

    @Test
    void decorationRunsOnePassPerBandStructuresFirst() {
        ServerLevel level = TestWorld.stacked();
        StackedChunkGenerator gen = gen(level);
        ChunkAccess chunk = generate(level);
        WorldGenRegion region = new WorldGenRegion(level, chunk);
        StructureManager structures = new StructureManager();
        gen.applyBiomeDecoration(region, chunk, structures);
        // Structures are placed once for the whole chunk before the biome features. Each band then
        // decorates once, in the order Overworld, Nether, End, at its own floor.
        assertEquals(List.of("structures at 0,-64,0", "plains at y=-64", "forest at y=-64", "desert at y=-64",
                "ocean at y=-64", "nether_wastes at y=-192", "crimson_forest at y=-192", "basalt_deltas at y=-192",
                "the_end at y=1008", "end_highlands at y=1008", "small_end_islands at y=1008"),
                structures.placed.stream().map(s -> s.replace("feature minecraft:", "")).toList());

        HolderSet<Biome> netherBiomes = List.copyOf(gen.netherChild().getBiomeSource().possibleBiomes())::iterator;
        Structure fortress = new Structure(netherBiomes, new VerticalAnchor.Absolute(40));
        // A fortress anchored at an absolute 40 lands at -192 + 40 = -152, the Nether floor plus
        // the anchor, at the chunk centre 8, 8.
        assertEquals(new BlockPos(8, -152, 8), fortress.findValidGenerationPoint(new Structure.GenerationContext(gen,
                gen.getBiomeSource(), level.getChunkSource().randomState(), chunk.getPos(), level)).orElseThrow().position());
        // On its own the anchor resolves to 40, so the shift comes from generating through the
        // stacked generator.
        assertEquals(40, new VerticalAnchor.Absolute(40).resolveY(null));

        // Between begin and end, heightmap reads follow the band that is set: the Overworld gives
        // the surface, and the Nether gives -64, its top.
        StackedChunkGenerator.beginDecoration();
        gen.setBand(StackedChunkGenerator.Band.OVERWORLD);
        int overworld = region.getHeight(Heightmap.Types.WORLD_SURFACE_WG, 0, 0);
        gen.setBand(StackedChunkGenerator.Band.NETHER);
        int nether = region.getHeight(Heightmap.Types.WORLD_SURFACE_WG, 0, 0);
        gen.clearBand();
        StackedChunkGenerator.endDecoration();
        assertEquals(List.of(baseHeight(level), -64), List.of(overworld, nether));
    }

    @Test
    void bandListRoundTripsAndMissingGapLoadsAsZero() {
        ChunkGenerator gen = gen(TestWorld.stacked());
        // Encoding, decoding and encoding again must give the same JSON.
        JsonObject json = ChunkGenerator.CODEC.encodeStart(JsonOps.INSTANCE, gen).getOrThrow().getAsJsonObject();
        StackedChunkGenerator back = (StackedChunkGenerator) ChunkGenerator.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(json, ChunkGenerator.CODEC.encodeStart(JsonOps.INSTANCE, back).getOrThrow());
        assertEquals(List.of(-192, 1008), List.of(back.netherFloorY(), back.endFloorY()));
        // The End's saved gap of 688 sits above the Overworld ceiling (320 + 688 = 1008). Removing
        // it loads as 0, so the End rests directly on 320.
        json.getAsJsonArray("bands").get(2).getAsJsonObject().remove("gap_below");
        back = (StackedChunkGenerator) ChunkGenerator.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
        assertEquals(320, back.endFloorY());
    }
}

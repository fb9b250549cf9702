/*
 * Checks how datapack dimension stems merge into the saved stacked Overworld when WorldDimensions
 * bakes them. bake registers the pack's stems in a frozen registry, pairs it with the level's
 * saved Overworld stem and returns the baked dimensions. copy builds a new noise generator from a
 * child's biome source and settings, so assertSame can tell pack generators from saved ones. Pack
 * Nether and End generators replace the band children and their stems are dropped, other stems
 * stay, and a pack Overworld leaves the saved stacked stem as it is.
 */
package codx.onedimension.worldgen;

import static codx.onedimension.worldgen.StackedChunkGeneratorTest.gen;
import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.TestWorld;

import com.mojang.serialization.Lifecycle;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.WorldDimensions;

import org.junit.jupiter.api.Test;

class DatapackDimensionsTest {
    /** Bakes the level's saved Overworld stem with a pack's stems, as the world loads. */
    static Registry<LevelStem> bake(ServerLevel level, Map<String, ChunkGenerator> pack) {
        MappedRegistry<LevelStem> stems = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.stable());
        // Pack stems reuse the level's dimension type as a direct holder. Bare ids such as
        // "the_nether" parse into the minecraft namespace.
        pack.forEach((id, generator) -> stems.register(ResourceKey.create(Registries.LEVEL_STEM, Identifier.parse(id)),
                new LevelStem(Holder.direct(level.dimensionType()), generator), RegistrationInfo.BUILT_IN));
        // The saved stem keeps the registered type holder and the level's current stacked
        // generator, as a loaded world would.
        LevelStem saved = new LevelStem(level.dimensionTypeRegistration(), gen(level));
        return new WorldDimensions(Map.of(LevelStem.OVERWORLD, saved)).bake(stems.freeze()).dimensions();
    }

    static ChunkGenerator copy(ChunkGenerator child) {
        // The cast throws ClassCastException for any child that is not a NoiseBasedChunkGenerator.
        return new NoiseBasedChunkGenerator(child.getBiomeSource(), ((NoiseBasedChunkGenerator) child).generatorSettings());
    }

    @Test
    void packNetherAndEndFoldIntoTheBandsAndTheirStemsDrop() {
        ServerLevel level = TestWorld.stacked();
        ChunkGenerator nether = copy(gen(level).netherChild()), end = copy(gen(level).endChild());
        Registry<LevelStem> baked = bake(level, Map.of("the_nether", nether, "the_end", end, "test:moon", end));
        StackedChunkGenerator folded = (StackedChunkGenerator) baked.getValue(LevelStem.OVERWORLD).generator();
        // The pack's own generator instances become the children, not copies of them.
        assertSame(nether, folded.netherChild());
        assertSame(end, folded.endChild());
        // Replacing the children leaves the band floors at -192 and 1008.
        assertEquals(List.of(-192, 1008), List.of(folded.netherFloorY(), folded.endFloorY()));
        // test:moon survives even though it shares the End generator. Only the pack's Nether and
        // End keys are removed.
        assertEquals(List.of("minecraft:overworld", "test:moon"),
                baked.registryKeySet().stream().map(key -> key.identifier().toString()).toList());
    }

    @Test
    void packOverworldKeepsTheSavedStackedStem() {
        ServerLevel level = TestWorld.stacked();
        StackedChunkGenerator saved = gen(level);
        LevelStem stem = bake(level, Map.of("overworld", copy(saved.endChild()))).getValue(LevelStem.OVERWORLD);
        assertSame(level.dimensionTypeRegistration(), stem.type());
        StackedChunkGenerator kept = assertInstanceOf(StackedChunkGenerator.class, stem.generator());
        assertSame(saved.overworldChild(), kept.overworldChild());
        // The layouts are compared through toString, so matching text counts as an equal layout.
        assertEquals(saved.layout().toString(), kept.layout().toString());
    }
}

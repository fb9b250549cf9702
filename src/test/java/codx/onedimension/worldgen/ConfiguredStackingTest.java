/*
 * Checks how the config's stacking section reshapes the stack. Each test writes the bands as JSON,
 * reloads the config and reads a new stacked level back as "dimension floorY" strings. Valid lists
 * reorder the bands and set each band's gap below it, and an oversized gap shrinks. A duplicate, a
 * list with no Overworld, a bad id, or a stack too tall for the world leaves SAVED in place. The
 * tall world height changes only the stacked dimension type.
 */
package codx.onedimension.worldgen;

import static codx.onedimension.worldgen.StackedChunkGeneratorTest.gen;
import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.TestWorld;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

import org.junit.jupiter.api.Test;

public class ConfiguredStackingTest {
    /**
     * The default stack's floors, which every rejected config must leave in place.
     */
    static final List<String> SAVED = List.of("the_nether -192", "overworld -64", "the_end 1008");

    /** Writes the config's stacking section as a user would; bands as JSON with ' for ". */
    public static void configure(String worldHeight, String bands) throws IOException {
        TestWorld.loadMod();
        Files.writeString(Path.of(System.getProperty("onedimension.gameDir"), "config", "onedimension.json"),
                "{'stacking': {'worldHeight': '%s', 'bands': %s}}".formatted(worldHeight, bands).replace('\'', '"'));
        OneDimensionConfig.init();
    }

    static List<String> floors(StackedChunkGenerator gen) {
        return gen.layout().bands().stream().map(b -> b.dimension().identifier().getPath() + " " + b.floorY()).toList();
    }

    public static String band(String id, int gap) {
        return "{'dimension': '" + id + "', 'gap': " + gap + "}";
    }

    public static String bands(String... bands) {
        return "[" + String.join(", ", bands) + "]";
    }

    static final String NETHER = band("minecraft:the_nether", 0), OVERWORLD = band("minecraft:overworld", 0);

    @Test
    void configuredBandsReorderAndRegapTheStack() throws IOException {
        configure("normal", bands(band("minecraft:the_end", 0), band("minecraft:overworld", 16),
                band("minecraft:the_nether", 32)));
        // The Overworld keeps -64..320. Its gap of 16 puts the 128-high End below it at -64 - 16 -
        // 128 = -208. The Nether's gap of 32 puts it at 320 + 32 = 352.
        assertEquals(List.of("the_end -208", "overworld -64", "the_nether 352"), floors(gen(TestWorld.stacked())));
    }

    @Test
    void duplicateMissingOverworldOrBadIdKeepsTheSavedLayout() throws IOException {
        // The three bad lists are, in order: a duplicate Nether, no Overworld band, and an id that
        // cannot be parsed.
        for (String bad : List.of(bands(NETHER, OVERWORLD, NETHER), bands(NETHER, band("minecraft:the_end", 688)),
                bands(band("The Nether", 0), OVERWORLD))) {
            configure("normal", bad);
            assertEquals(SAVED, floors(gen(TestWorld.stacked())), bad);
        }
    }

    @Test
    void gapsShrinkToFit() throws IOException {
        configure("normal", bands(NETHER, OVERWORLD, band("minecraft:the_end", 900)));
        // The requested gap of 900 is cut to 1140 - 320 = 820.
        assertEquals(List.of("the_nether -192", "overworld -64", "the_end 1140"), floors(gen(TestWorld.stacked())));
    }

    @Test
    void layoutTooTallForTheWorldIsRejected() throws IOException {
        // A null band list gives the level the default stack. The four-band config, written
        // afterwards, is applied only when the pack stem for test:deep is baked.
        configure("normal", "null");
        ServerLevel level = TestWorld.stacked();
        configure("normal", bands(band("test:deep", 0), NETHER, OVERWORLD, band("minecraft:the_end", 0)));
        LevelStem stem = DatapackDimensionsTest.bake(level, Map.of("test:deep", gen(level).overworldChild()))
                .getValue(LevelStem.OVERWORLD);
        assertEquals(SAVED, floors((StackedChunkGenerator) stem.generator()));
    }

    @Test
    void tallWorldHeightRewritesOnlyTheStackedType() throws IOException {
        configure("tall", "null");
        DimensionType stacked = TestWorld.stacked().dimensionType();
        DimensionType overworld = BuiltinDimensionTypes.registry().getValue(BuiltinDimensionTypes.OVERWORLD);
        // With "tall" the stacked type spans -1024 to 2032 with a logical height of 2800, while
        // the vanilla Overworld type keeps -64, 384 and 384.
        assertEquals(List.of(-1024, 3056, 2800), List.of(stacked.minY(), stacked.height(), stacked.logicalHeight()));
        assertEquals(List.of(-64, 384, 384), List.of(overworld.minY(), overworld.height(), overworld.logicalHeight()));
    }
}

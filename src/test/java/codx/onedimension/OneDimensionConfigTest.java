/*
 * Tests loading and saving config/onedimension.json under the test game directory. file() deletes
 * any earlier file so each test starts from a known state. init() then either writes the defaults
 * or reads what the test put there.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.worldgen.StackedExtents;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class OneDimensionConfigTest {
    private static Path file() throws Exception {
        Path file = TestWorld.gameDir().resolve("config/onedimension.json");
        Files.createDirectories(file.getParent());
        Files.deleteIfExists(file);
        return file;
    }

    @Test
    void defaultsWrittenThenSavedAndReadBack() throws Exception {
        Path file = file();
        OneDimensionConfig.init();
        // Compared as parsed JSON, so key order and spacing do not matter. bands null is also the
        // value the environment test writes to restore the default.
        assertEquals(JsonParser.parseString("{voidDamageEnabled: true, voidDeathBandEnabled: true, voidFallFromEndSafe: true,"
                + " worldWrapEnabled: false, preselectWorldType: true, waterInNether: false, overworldOnlySpawners: true,"
                + " stacking: {worldHeight: normal, bands: null}}"), JsonParser.parseString(Files.readString(file)));
        OneDimensionConfig.setPreselectWorldType(false);
        OneDimensionConfig.setWorldWrapEnabled(true);
        // A second init re-reads the file, showing that each setter saved at once.
        OneDimensionConfig.init();
        assertFalse(OneDimensionConfig.preselectWorldType());
        assertTrue(OneDimensionConfig.worldWrapEnabled());
    }

    @Test
    void readsStackingWaterAndSpawners() throws Exception {
        Path file = file();
        // A partial file: keys left out, such as voidDamageEnabled, fall back to their defaults.
        Files.writeString(file, """
                {"waterInNether": true, "overworldOnlySpawners": false, "stacking": {"worldHeight": "tall",
                 "bands": [{"dimension": "minecraft:the_end", "gap": 5}, {"dimension": "minecraft:overworld", "gap": 0}]}}""");
        OneDimensionConfig.init();
        assertTrue(OneDimensionConfig.waterInNether());
        assertFalse(OneDimensionConfig.overworldOnlySpawners());
        assertTrue(OneDimensionConfig.voidDamageEnabled());
        // "tall" selects StackedExtents.TALL, and bands keep the file's order along with their
        // gaps.
        assertEquals(StackedExtents.TALL, StackedExtents.current());
        assertEquals(2, OneDimensionConfig.stackingBands().size());
        assertEquals("minecraft:the_end", OneDimensionConfig.stackingBands().get(0).dimension);
        assertEquals(5, OneDimensionConfig.stackingBands().get(0).gap);
    }
}

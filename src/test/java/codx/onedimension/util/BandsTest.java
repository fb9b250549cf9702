/*
 * Checks Bands queries on both sides. A ServerLevel answers from its generator's layout, and a
 * ClientLevel answers from the rows last passed to ClientLayout.accept, falling back to another
 * layout once those rows are cleared. It also checks that DimensionIds.dimensionKey trims spaces
 * and gives null for an id it cannot parse.
 */
package codx.onedimension.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codx.onedimension.TestWorld;
import codx.onedimension.util.Bands.Sky;
import codx.onedimension.util.ClientLayout.Row;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class BandsTest {
    @Test
    void serverLevelAnswersFromItsLayout() {
        ServerLevel level = TestWorld.stacked("unstack_the_end");
        assertTrue(Bands.isStackedDimension(level));
        // With unstack_the_end there is no End band, so 1010 lies in no band, and only the
        // OrOverworld variant falls back to the Overworld.
        assertNull(Bands.bandDimension(level, 1010));
        assertEquals(Level.OVERWORLD, Bands.bandDimensionOrOverworld(level, 1010));
        assertEquals(Level.OVERWORLD, Bands.bandDimension(level, 319.9));
        // Band tops are exclusive: 319.9 is still Overworld, and 320 belongs to nothing.
        assertNull(Bands.bandDimension(level, 320));
        assertEquals(Level.NETHER, Bands.bandDimension(level, -64.5));
        // Just above the Overworld the End sky is reported. At the Overworld floor the sky is
        // unchanged, and half a block below it there is none.
        assertEquals(Sky.END, Bands.skyAt(level, 320));
        assertEquals(Sky.UNCHANGED, Bands.skyAt(level, -64));
        assertEquals(Sky.NONE, Bands.skyAt(level, -64.5));
    }

    @Test
    void clientLevelAnswersFromSyncedRows() {
        ServerLevel server = TestWorld.stacked();
        ClientLevel level = new ClientLevel(Level.OVERWORLD, server.dimensionTypeRegistration(), server.registryAccess());
        // The asserts show that the first row, flagged false, takes no part: 1008 is not End while
        // these rows apply. The row with a malformed id is dropped as well, so 650 maps to no
        // band.
        ClientLayout.accept(ClientLayout.Layout.of(List.of(new Row("minecraft:the_end", 1008, 1136, false),
                new Row("minecraft:overworld", -64, 320, true), new Row("minecraft:the_end", 400, 528, true),
                new Row("Bad Id!", 600, 700, true))));
        assertEquals(Level.OVERWORLD, Bands.bandDimension(level, 319));
        assertNull(Bands.bandDimension(level, 320));
        assertEquals(Level.END, Bands.bandDimension(level, 527.9));
        assertNull(Bands.bandDimension(level, 528));
        assertNull(Bands.bandDimension(level, 650));
        assertNull(Bands.bandDimension(level, 1008));
        // The End floor comes from the one End row that is used, 400.
        assertEquals(400, Bands.endFloorY(level));
        assertEquals(Sky.END, Bands.skyAt(level, 320));
        ClientLayout.accept(null);
        // After the rows are cleared, answers come from a layout whose End floor is 1008, as in
        // the default stack.
        assertEquals(Level.END, Bands.bandDimension(level, 1008));
        assertEquals(1008, Bands.endFloorY(level));
    }

    @Test
    void malformedDimensionIdGivesNull() {
        assertNull(DimensionIds.dimensionKey("Bad Id!"));
        assertSame(Level.NETHER, DimensionIds.dimensionKey(" minecraft:the_nether "));
    }
}

/*
 * Checks the world preset. A stacked level uses StackedChunkGenerator and the onedimension:stacked
 * type, which spans -320 to -320 + 1600 = 1280 with a logical height of 1344 and a dragon fight.
 * The world-creation screen lists the preset and preselects it until
 * OneDimensionConfig.setPreselectWorldType(false) is called; after that, a new screen state
 * defaults to minecraft:normal.
 */
package codx.onedimension.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.OneDimensionMod;
import codx.onedimension.TestWorld;

import java.util.List;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.dimension.DimensionType;

import org.junit.jupiter.api.Test;

class WorldPresetTest {
    @Test
    void presetIsListedStackedAndPreselectedOnlyWhileOn() {
        ServerLevel level = TestWorld.stacked();
        assertInstanceOf(StackedChunkGenerator.class, level.getChunkSource().getGenerator());
        DimensionType type = level.dimensionType();
        assertEquals(List.of(-320, 1600, 1344, true),
                List.of(type.minY(), type.height(), type.logicalHeight(), type.hasEnderDragonFight()));
        assertEquals("onedimension:stacked", level.dimensionTypeRegistration().unwrapKey().orElseThrow().identifier().toString());

        WorldCreationUiState screen = new WorldCreationUiState();
        assertTrue(screen.getNormalPresetList().contains(new WorldCreationUiState.WorldTypeEntry(OneDimensionMod.WORLD_PRESET)));
        assertEquals(OneDimensionMod.WORLD_PRESET, screen.getWorldType().preset());
        OneDimensionConfig.setPreselectWorldType(false);
        // A new screen state is needed, because the preselection is read when the state is
        // created.
        assertEquals("minecraft:normal", new WorldCreationUiState().getWorldType().preset().identifier().toString());
    }
}

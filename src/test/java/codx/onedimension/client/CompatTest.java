/*
 * Checks the hooks into other mods against the stacked world: Biolith biome seeding, Distant
 * Horizons sky light baking, the dimension id Iris sees, Xaero cave start and depth, and the
 * XaeroBandMaps helper with the default and a synced layout. Before all tests it builds the server
 * level, a client level of the same stacked dimension and a plain Nether client level. Tests
 * switch the game's current level between the two client levels to show that the plain one gets
 * unchanged behaviour.
 */
package codx.onedimension.client;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import codx.onedimension.TestWorld;
import codx.onedimension.util.ClientLayout;
import codx.onedimension.util.ClientLayout.Row;
import codx.onedimension.util.XaeroBandMaps;
import codx.onedimension.worldgen.StackedChunkGenerator;

import com.seibel.distanthorizons.core.dataObjects.fullData.sources.FullDataSourceV2;
import com.seibel.distanthorizons.core.generation.DhLightingEngine;
import com.seibel.distanthorizons.core.util.FullDataPointUtil;
import com.terraformersmc.biolith.impl.biome.BiomeCoordinator;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.List;

import net.irisshaders.iris.Iris;
import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xaero.common.minimap.write.MinimapWriter;
import xaero.map.MapProcessor;
import xaero.map.misc.CaveStartCalculator;

class CompatTest {
    static ServerLevel server;
    static ClientLevel level;
    static ClientLevel plain;

    @BeforeAll
    static void levels() {
        server = TestWorld.stacked();
        level = new ClientLevel(server.dimension(), server.dimensionTypeRegistration(), server.registryAccess());
        plain = new ClientLevel(Level.NETHER, server.registryAccess().lookupOrThrow(Registries.DIMENSION_TYPE)
                .getOrThrow(BuiltinDimensionTypes.NETHER), server.registryAccess());
    }

    @Test
    void biolithSeededThreeTimesThenSourcesTagged() {
        // The static SEEDED list is cleared so it records only this start. One world start seeds
        // three times, in the order overworld, Nether, End, and each child generator's biome
        // source is tagged with its dimension type.
        BiomeCoordinator.SEEDED.clear();
        BiomeCoordinator.handleWorldStarting(server);
        assertEquals(List.of("overworld", "nether", "end"), BiomeCoordinator.SEEDED);
        StackedChunkGenerator generator = (StackedChunkGenerator) server.getChunkSource().getGenerator();
        assertEquals(BuiltinDimensionTypes.OVERWORLD, generator.overworldChild().getBiomeSource().biolith$getDimensionType());
        assertEquals(BuiltinDimensionTypes.NETHER, generator.netherChild().getBiomeSource().biolith$getDimensionType());
        assertEquals(BuiltinDimensionTypes.END, generator.endChild().getBiomeSource().biolith$getDimensionType());
    }

    @Test
    void distantHorizonsSkyLightFromEachBandCeiling() {
        // Each entry pairs the first encode argument with a block Y, and the Y is encoded with 320
        // added. The expected light per entry is: 320 keeps 7, 319 and 318 get 12, 317 gets 0, -65
        // gets 12, -66 gets 0 and 1008 gets 12.
        int[][] column = {{1, 320}, {0, 319}, {1, 318}, {0, 317}, {1, -65}, {0, -66}, {0, 1008}};
        LongArrayList points = new LongArrayList();
        for (int[] p : column) points.add(FullDataPointUtil.encode(p[0], 1, p[1] + 320, 7, 0));
        LongArrayList[] columns = {points, null};
        DhLightingEngine engine = new DhLightingEngine();
        Minecraft.getInstance().level = level;
        engine.bakeDataSourceSkyLight(new FullDataSourceV2(columns), 12);
        int[] expected = {7, 12, 12, 0, 12, 0, 12};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], FullDataPointUtil.getSkyLight(engine.lastBakedColumns[0].getLong(i)), "y" + column[i][1]);
        }
        // A null column stays null after baking.
        assertNull(engine.lastBakedColumns[1]);
        Minecraft.getInstance().level = plain;
        engine.bakeDataSourceSkyLight(new FullDataSourceV2(columns), 12);
        // For the plain level the baked columns are the very array passed in, so that level is
        // left to the normal baking.
        assertSame(columns, engine.lastBakedColumns);
    }

    @Test
    void irisGetsDimensionIdByCameraBand() {
        Minecraft.getInstance().level = level;
        // 320 maps to the End, 319.9 and -64 to the overworld, and -64.5 to the Nether. On the
        // plain level the id is overworld even though the camera is still at -64.5.
        double[] ys = {320, 319.9, -64, -64.5};
        String[] ids = {"the_end", "overworld", "overworld", "the_nether"};
        for (int i = 0; i < ys.length; i++) {
            Minecraft.getInstance().gameRenderer.mainCamera().setPosition(new Vec3(0, ys[i], 0));
            assertEquals(new NamespacedId("minecraft", ids[i]), Iris.getCurrentDimension());
        }
        Minecraft.getInstance().level = plain;
        assertEquals(new NamespacedId("minecraft", "overworld"), Iris.getCurrentDimension());
    }

    @Test
    void xaeroCaveStartAndDepthPerBand() {
        MinimapWriter minimap = new MinimapWriter();
        // Each depth reading follows the preceding cave call. After stacked-level calls the
        // MapProcessor depth is 3, and after the plain-level call it is 30.
        assertEquals(-60, minimap.getCaving(0, -60, 0, level));
        assertEquals(-65, minimap.writeTile(-60));
        minimap.getCaving(0, 400, 0, level);
        assertEquals(370, minimap.writeTile(400));
        assertEquals(1010, new CaveStartCalculator().getCaving(0, 1010, 0, level));
        assertEquals(3, new MapProcessor().getCaveModeDepthConfig());
        assertEquals(100, new CaveStartCalculator().getCaving(0, 100, 0, plain));
        assertEquals(30, new MapProcessor().getCaveModeDepthConfig());
    }

    @Test
    void xaeroBandMapsClampToBandEdges() {
        // With the default layout, 400 is clamped to 319 and -100 to -64. caveDepth(30) then gives
        // 1. assertAll runs the Nether and End cases even if one of them fails.
        assertEquals(319, XaeroBandMaps.caveStart(400, level, 100));
        assertEquals(-64, XaeroBandMaps.caveStart(-100, level, 100));
        assertEquals(1, XaeroBandMaps.caveDepth(30));
        assertAll(() -> {
            assertEquals(-190, XaeroBandMaps.caveStart(-190, level, -190));
            assertEquals(3, XaeroBandMaps.caveDepth(30), "Nether band floor -192");
        }, () -> assertEquals(1135, XaeroBandMaps.caveStart(1200, level, 1100), "End band ceiling 1136"));
    }

    @Test
    void xaeroBandMapsFollowTheSyncedLayout() {
        // A synced layout moves the Nether to -216 to -88 and the End to 620 to 748. The finally
        // block clears it so later tests use the default.
        ClientLayout.accept(ClientLayout.Layout.of(List.of(new Row("minecraft:the_nether", -216, -88, true),
                new Row("minecraft:overworld", -64, 320, true), new Row("minecraft:the_end", 620, 748, true))));
        try {
            assertEquals(-200, XaeroBandMaps.caveStart(-200, level, -200));
            assertEquals(17, XaeroBandMaps.caveDepth(30), "Nether band floor -216");
            // -74 lies between the Nether and overworld bands, and with -100 as the last argument
            // it is clamped to -89, one below the Nether top. 800 is clamped to 747.
            assertEquals(-89, XaeroBandMaps.caveStart(-74, level, -100));
            assertEquals(747, XaeroBandMaps.caveStart(800, level, 700));
        } finally {
            ClientLayout.accept(null);
        }
    }
}

/*
 * Tests rules that vary by band in a stacked level: sun burning, spawn darkness, lava flow, sky
 * darkening and fog colour. The helpers place a fresh mob, a spawn check or a fluid tick at a
 * given Y and return what the game computed there. One test reconfigures the band order and
 * restores the default in a finally block, so later tests see the normal layout.
 */
package codx.onedimension;

import static codx.onedimension.worldgen.ConfiguredStackingTest.*;
import static net.minecraft.world.attribute.EnvironmentAttributes.FOG_COLOR;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MobsFluidsAndEnvironmentTest {
    final ServerLevel level = TestWorld.stacked();

    boolean burns(double y) {
        Mob mob = new Mob(level);
        mob.setPos(0, y, 0);
        return mob.isSunBurnTick();
    }

    boolean dark(int y) {
        return Monster.isDarkEnoughToSpawn(level, new BlockPos(0, y, 0), RandomSource.create(1));
    }

    /**
     * Returns the step the fluid recorded during this tick, so each call reflects only the Y just
     * ticked.
     */
    FlowingFluid.FlowStep flow(FlowingFluid fluid, int y) {
        fluid.tick(level, new BlockPos(0, y, 0), Blocks.LAVA.defaultBlockState(), fluid.defaultFluidState());
        return fluid.lastFlowStep;
    }

    @Test
    void noSunBurnInNetherAndEndBands() {
        assertTrue(burns(70));
        assertFalse(burns(-65));
        assertFalse(burns(1008));
    }

    @Test
    void noSunBurnFollowsTheConfiguredBands() throws IOException {
        // End band below (-192..-65), Nether band on top (352..479): the rules read the level's own layout.
        configure("normal", bands(band("minecraft:the_end", 0), band("minecraft:overworld", 0),
                band("minecraft:the_nether", 32)));
        // The configuration outlasts this test, so the default is restored even when an assertion
        // fails.
        try {
            // A new stacked level is built after configure so it picks up the reordered bands. The
            // field's level was built before the change.
            Mob mob = new Mob(TestWorld.stacked());
            mob.setPos(0, 400, 0);
            // 400 is in the Nether band on top and -100 is in the End band below, the reverse of
            // the default layout, and neither burns.
            assertFalse(mob.isSunBurnTick());
            mob.setPos(0, -100, 0);
            assertFalse(mob.isSunBurnTick());
        } finally {
            configure("normal", "null");
        }
    }

    @Test
    void endBandSpawnDarknessByBlockLightAlone() {
        // With no light set, 1050 in the End band counts as dark. One level of block light there
        // is enough to stop spawns, while 70 in the Overworld band is not dark.
        assertTrue(dark(1050));
        level.setBlockLight(new BlockPos(0, 1050, 0), 1);
        assertFalse(dark(1050));
        assertFalse(dark(70));
    }

    @Test
    void lavaBelowMinus64FlowsFast() {
        FlowingFluid.FlowStep fast = flow(Fluids.LAVA, -65);
        // At -65, inside the Nether band, lava uses slope distance 4, drop-off 1 and a 10-tick
        // delay. One block up at -64 it keeps 30 ticks, and water at -65 keeps 5. The
        // position-free getDropOff still gives 2.
        assertArrayEquals(new int[] {4, 1, 10}, new int[] {fast.slopeFindDistance(), fast.dropOff(), fast.tickDelay()});
        assertEquals(2, Fluids.LAVA.getDropOff(level));
        assertEquals(30, flow(Fluids.LAVA, -64).tickDelay());
        assertEquals(5, flow(Fluids.WATER, -65).tickDelay());
    }

    @Test
    void skyDarkenPerBand() {
        // With sky darken 5 the End band reads a full 15, the Nether band 4 and the Overworld band
        // 15 - 5 = 10.
        level.setSkyDarken(5);
        assertEquals(15, level.getMaxLocalRawBrightness(new BlockPos(0, 1008, 0)));
        assertEquals(4, level.getMaxLocalRawBrightness(new BlockPos(0, -65, 0)));
        assertEquals(10, level.getMaxLocalRawBrightness(new BlockPos(0, 70, 0)));
    }

    @Test
    void environmentAttributesPerBand() {
        // Fog colour follows the band of the queried position. The Overworld band keeps the
        // attribute's default.
        assertEquals(0x330808, level.environmentAttributes().getValue(FOG_COLOR, new Vec3(0, -65, 0)));
        assertEquals(0x181318, level.environmentAttributes().getValue(FOG_COLOR, new Vec3(0, 1008, 0)));
        assertEquals(FOG_COLOR.defaultValue(), level.environmentAttributes().getValue(FOG_COLOR, new Vec3(0, 70, 0)));
    }
}

package codx.onedimension.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import codx.onedimension.TestWorld;
import codx.onedimension.util.Bands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class UnstackPacksTest {
    @Test
    void unstackTheNetherDisablesTheBandAndKeepsItsLevel() {
        MinecraftServer server = new MinecraftServer(false);
        ServerLevel level = TestWorld.stacked(server, "unstack_the_nether");
        StackedChunkGenerator generator = (StackedChunkGenerator) level.getChunkSource().getGenerator();
        assertFalse(generator.netherBandEnabled());
        assertNotNull(server.getLevel(Level.NETHER));
        assertEquals(-64, Bands.worldFloorY(level));
    }

    @Test
    void unstackTheEndLeavesNoStackedDragonFight() {
        MinecraftServer server = new MinecraftServer(false);
        ServerLevel level = TestWorld.stacked(server, "unstack_the_end");
        assertNull(level.getDragonFight());
        assertNotNull(server.getLevel(Level.END));
    }
}

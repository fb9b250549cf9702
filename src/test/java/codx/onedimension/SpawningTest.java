/*
 * Checks that spawn placement on the stacked level stays in the overworld band from -64 up to 320:
 * the initial world spawn, the respawn column scan and the wandering trader, plus the
 * overworldOnlySpawners config flag that lets the trader leave the band. The helper writes blocks
 * into column (3, 3), which most tests probe.
 */
package codx.onedimension;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.PlayerSpawnFinder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.junit.jupiter.api.Test;

class SpawningTest {
    final ServerLevel level = TestWorld.stacked();

    /**
     * Sets the block's default state at (3, y, 3), using flag 3 for a block update and a client
     * update.
     */
    void put(int y, net.minecraft.world.level.block.Block block) {
        level.setBlock(new BlockPos(3, y, 3), block.defaultBlockState(), 3);
    }

    @Test
    void initialSpawnOutsideOverworldBandMovesTo8Surface8() {
        assertEquals(0, level.getRespawnData().pos().getX());
        // The first setSpawn call, the one flagged vanilla, is lifted 1008 blocks so the spawn
        // begins outside the overworld band. Every later call is stored unchanged, so the final
        // respawn data shows where the code moved it.
        PrimaryLevelData data = new PrimaryLevelData() {
            boolean vanilla = true;

            @Override
            public void setSpawn(RespawnData r) {
                super.setSpawn(vanilla ? RespawnData.of(r.dimension(), r.pos().above(1008), 0, 0) : r);
                vanilla = false;
            }
        };
        MinecraftServer.setInitialSpawn(level, data, false, false);
        // The expected spawn is the generator's worldgen surface height at (8, 8).
        int surface = level.getChunkSource().getGenerator().getBaseHeight(8, 8, Heightmap.Types.WORLD_SURFACE_WG,
                level, level.getChunkSource().randomState());
        assertTrue(surface >= -64 && surface < 320);
        assertEquals(new BlockPos(8, surface, 8), data.getRespawnData().pos());
    }

    @Test
    void respawnScansOverworldBandTopDownAndFluidEndsIt() {
        put(1100, Blocks.END_STONE);
        put(60, Blocks.STONE);
        // The scan ignores the end stone at 1100 and returns 61, the block just above the stone at
        // 60.
        assertEquals(new BlockPos(3, 61, 3), PlayerSpawnFinder.getLevelRespawnPos(level, 3, 3));
        put(100, Blocks.WATER);
        // Water at 100 lies above the stone, and the top-down scan meets it first and gives no
        // position.
        assertNull(PlayerSpawnFinder.getLevelRespawnPos(level, 3, 3));
    }

    @Test
    void wanderingTraderLandsOnOverworldBandSurface() throws Exception {
        put(1100, Blocks.END_STONE);
        put(60, Blocks.GRASS_BLOCK);
        WanderingTraderSpawner spawner = new WanderingTraderSpawner();
        assertEquals(61, spawner.findSpawnPositionNear(level, new BlockPos(3, 0, 3), 48).getY());
        // The file goes into the game directory that TestWorld.gameDir recorded. After init
        // reloads it with the flag off, the trader can land on the end stone at 1101.
        Path file = Path.of(System.getProperty("onedimension.gameDir"), "config", "onedimension.json");
        Files.writeString(file, "{\"overworldOnlySpawners\": false}");
        OneDimensionConfig.init();
        assertEquals(1101, spawner.findSpawnPositionNear(level, new BlockPos(3, 0, 3), 48).getY());
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner (plain: only what One Dimension uses).
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

/** Picks where a wandering trader lands; nothing is spawned by the stand-in. */
public class WanderingTraderSpawner {
    private final RandomSource random;

    public WanderingTraderSpawner(RandomSource random) {
        this.random = random;
    }

    public WanderingTraderSpawner() {
        this(RandomSource.create(0L));
    }

    /**
     * A column up to {@code radius} blocks from {@code pos} (the column itself for radius 0), at the top of
     * its surface heightmap. Public here so a caller can ask directly.
     */
    public BlockPos findSpawnPositionNear(LevelReader level, BlockPos pos, int radius) {
        int x = pos.getX();
        int z = pos.getZ();
        if (radius > 0) {
            x += this.random.nextInt(radius * 2) - radius;
            z += this.random.nextInt(radius * 2) - radius;
        }
        LevelReader reader = level;
        int y = reader.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
        return new BlockPos(x, y, z);
    }
}

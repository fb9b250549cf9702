// Stand-in for Minecraft's net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner (plain: where a trader lands).
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

public class WanderingTraderSpawner {
    /** The column itself (no random offset), on its surface: the LevelReader.getHeight INVOKE the mixin wraps. */
    public BlockPos findSpawnPositionNear(LevelReader level, BlockPos pos, int radius) {
        return new BlockPos(pos.getX(), level.getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ()),
                pos.getZ());
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.LevelData (plain: only what One Dimension uses).
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** A world's saved data: here only its respawn point. */
public interface LevelData {
    RespawnData getRespawnData();

    /** Where players respawn: dimension, block and facing. */
    record RespawnData(ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {
        public static final RespawnData DEFAULT = of(Level.OVERWORLD, BlockPos.ZERO, 0.0F, 0.0F);

        public static RespawnData of(ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {
            return new RespawnData(dimension, pos.immutable(), yaw, pitch);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel (plain: only what One Dimension uses).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}

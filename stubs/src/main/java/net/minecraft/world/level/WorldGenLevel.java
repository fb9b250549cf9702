// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel (plain: only what One Dimension uses).
package net.minecraft.world.level;

/** A level world generation writes into. */
public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}

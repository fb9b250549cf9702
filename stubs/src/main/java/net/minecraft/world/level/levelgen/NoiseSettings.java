// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseSettings (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height) {
}

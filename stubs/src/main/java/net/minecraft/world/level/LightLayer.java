// Stand-in for Minecraft's net.minecraft.world.level.LightLayer (plain: only what One Dimension uses).
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }

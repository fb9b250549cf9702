// Stand-in for Minecraft's net.minecraft.world.level.chunk.PalettedContainerFactory (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

public class PalettedContainerFactory {
}

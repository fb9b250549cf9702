// Stand-in for Minecraft's net.minecraft.world.level.chunk.PalettedContainerFactory (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

/** Makes the block and biome containers of chunk sections; the stand-in's chunks need none, so it is empty. */
public class PalettedContainerFactory {
    public PalettedContainerFactory() {
    }
}

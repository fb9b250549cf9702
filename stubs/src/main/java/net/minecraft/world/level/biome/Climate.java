// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

public final class Climate {
    /** Here it only carries the seed biomes are picked with. */
    public record Sampler(long seed) {
    }
}

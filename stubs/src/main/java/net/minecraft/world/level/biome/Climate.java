// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

/** Climate sampling for biome choice; the stand-in's sampler only carries the seed its biomes are picked with. */
public final class Climate {
    private Climate() {
    }

    /** A sampler that was not made from any world (seed 0). */
    public static Sampler empty() {
        return new Sampler(0L);
    }

    /** Samples the climate of a position; here it only seeds the biome choice. */
    public record Sampler(long seed) {
    }
}

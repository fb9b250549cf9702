// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * The noise state of one generator in one world: made from its settings, the world's noises and the seed.
 * The stand-in's terrain and biomes only need the seed.
 */
public final class RandomState {
    private final NoiseGeneratorSettings settings;
    private final HolderGetter<NormalNoise.NoiseParameters> noises;
    private final long seed;
    private final Climate.Sampler sampler;

    private RandomState(NoiseGeneratorSettings settings, HolderGetter<NormalNoise.NoiseParameters> noises, long seed) {
        this.settings = settings;
        this.noises = noises;
        this.seed = seed;
        this.sampler = new Climate.Sampler(seed);
    }

    public static RandomState create(NoiseGeneratorSettings settings, HolderGetter<NormalNoise.NoiseParameters> noises,
                                     long seed) {
        return new RandomState(settings, noises, seed);
    }

    /** The climate sampler biome sources pick biomes with. */
    public Climate.Sampler sampler() {
        return sampler;
    }

    /** The settings this state was made for. */
    public NoiseGeneratorSettings settings() {
        return settings;
    }

    /** The world seed (the stand-in's terrain is shaped from it). */
    public long seed() {
        return seed;
    }

    @Override
    public String toString() {
        return "RandomState[seed " + seed + ", " + settings.noiseSettings() + "]";
    }
}

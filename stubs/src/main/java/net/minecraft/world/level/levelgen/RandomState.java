// Stand-in for Minecraft's net.minecraft.world.level.levelgen.RandomState (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/** A generator's noise state; the stand-in's terrain and biomes only need the seed. */
public record RandomState(Climate.Sampler sampler) {
    public static RandomState create(NoiseGeneratorSettings settings, HolderGetter<NormalNoise.NoiseParameters> noises,
                                     long seed) {
        return new RandomState(new Climate.Sampler(seed));
    }

    public long seed() {
        return sampler.seed();
    }
}

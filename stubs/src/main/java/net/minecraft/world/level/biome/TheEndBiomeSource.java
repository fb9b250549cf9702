// Stand-in for Minecraft's net.minecraft.world.level.biome.TheEndBiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** The central island within 1024 blocks of 0,0, highlands and small islands beyond. */
public class TheEndBiomeSource extends BiomeSource {
    public static final MapCodec<TheEndBiomeSource> CODEC = MapCodec.unit(new TheEndBiomeSource());

    static {
        Registry.register(BuiltInRegistries.BIOME_SOURCE, Identifier.withDefaultNamespace("the_end"), CODEC);
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return Stream.of(Biomes.THE_END, Biomes.END_HIGHLANDS, Biomes.SMALL_END_ISLANDS).map(Biomes::holder);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        long x = (long) quartX << 2, z = (long) quartZ << 2;
        if (x * x + z * z <= 1024L * 1024L) return Biomes.holder(Biomes.THE_END);
        // Outside the centre this stub picks by 256-block cells and has no midlands or barrens,
        // while Minecraft uses terrain noise.
        return Biomes.holder(Math.floorMod(quartX >> 6 ^ quartZ >> 6, 3) == 0 ? Biomes.SMALL_END_ISLANDS : Biomes.END_HIGHLANDS);
    }
}

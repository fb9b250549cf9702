// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

/** Picks the biome of each quart (4x4x4 blocks) of a dimension. */
public abstract class BiomeSource {
    /** Dispatches on "type", a key of {@link BuiltInRegistries#BIOME_SOURCE}. */
    public static final Codec<BiomeSource> CODEC =
            BuiltInRegistries.BIOME_SOURCE.byNameCodec().dispatchStable(BiomeSource::codec, Function.identity());

    static {
        BiomeSources.bootstrap();
    }

    private volatile Set<Holder<Biome>> possibleBiomes;

    protected BiomeSource() {
    }

    protected abstract MapCodec<? extends BiomeSource> codec();

    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    /** Every biome this source can give, collected once. */
    public Set<Holder<Biome>> possibleBiomes() {
        Set<Holder<Biome>> biomes = possibleBiomes;
        if (biomes == null) {
            Set<Holder<Biome>> collected = collectPossibleBiomes().collect(Collectors.toCollection(LinkedHashSet::new));
            biomes = Collections.unmodifiableSet(collected);
            possibleBiomes = biomes;
        }
        return biomes;
    }

    public abstract Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}

// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * The static block reads the vanilla sources' codecs when this class loads; in Minecraft, the
 * BiomeSources bootstrap registers those codecs instead.
 */
public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC =
            BuiltInRegistries.BIOME_SOURCE.byNameCodec().dispatchStable(BiomeSource::codec, Function.identity());

    static {
        // Loading the vanilla sources registers their codecs.
        MapCodec<?> codec = MultiNoiseBiomeSource.CODEC;
        codec = TheEndBiomeSource.CODEC;
    }

    private Set<Holder<Biome>> possibleBiomes;

    /** Biolith's part: Biolith adds this tag and its setter to every BiomeSource. */
    private ResourceKey<DimensionType> biolith$dimensionType;

    public void biolith$setDimensionType(ResourceKey<DimensionType> type) {
        biolith$dimensionType = type;
    }

    public ResourceKey<DimensionType> biolith$getDimensionType() {
        return biolith$dimensionType;
    }

    protected abstract MapCodec<? extends BiomeSource> codec();

    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    public Set<Holder<Biome>> possibleBiomes() {
        if (possibleBiomes == null) {
            possibleBiomes = Collections.unmodifiableSet(new LinkedHashSet<>(collectPossibleBiomes().toList()));
        }
        return possibleBiomes;
    }

    public abstract Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}

// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/**
 * The Overworld's and the Nether's biome source, from a preset ("minecraft:overworld" or "minecraft:nether").
 * The stand-in picks one of the preset's biomes per 64x64-block region from the sampler's seed.
 */
public class MultiNoiseBiomeSource extends BiomeSource {
    public static final Identifier OVERWORLD_PRESET = Identifier.withDefaultNamespace("overworld");
    public static final Identifier NETHER_PRESET = Identifier.withDefaultNamespace("nether");

    public static final MapCodec<MultiNoiseBiomeSource> CODEC = Identifier.CODEC
            .comapFlatMap(MultiNoiseBiomeSource::fromPreset, MultiNoiseBiomeSource::preset)
            .fieldOf("preset");

    static {
        BiomeSources.bootstrap();
    }

    private final Identifier preset;
    private final List<Holder<Biome>> biomes;

    private MultiNoiseBiomeSource(Identifier preset, List<Holder<Biome>> biomes) {
        this.preset = preset;
        this.biomes = biomes;
    }

    public static MultiNoiseBiomeSource overworld() {
        return new MultiNoiseBiomeSource(OVERWORLD_PRESET, List.of(Biomes.holder(Biomes.PLAINS),
                Biomes.holder(Biomes.FOREST), Biomes.holder(Biomes.DESERT), Biomes.holder(Biomes.OCEAN)));
    }

    public static MultiNoiseBiomeSource nether() {
        return new MultiNoiseBiomeSource(NETHER_PRESET, List.of(Biomes.holder(Biomes.NETHER_WASTES),
                Biomes.holder(Biomes.CRIMSON_FOREST), Biomes.holder(Biomes.BASALT_DELTAS)));
    }

    private static DataResult<MultiNoiseBiomeSource> fromPreset(Identifier preset) {
        if (preset.equals(OVERWORLD_PRESET)) {
            return DataResult.success(overworld());
        }
        if (preset.equals(NETHER_PRESET)) {
            return DataResult.success(nether());
        }
        return DataResult.error(() -> "Unknown multi-noise preset: " + preset);
    }

    public Identifier preset() {
        return preset;
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return biomes.stream();
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // 16 quarts = 64 blocks per region; the height does not matter here.
        long h = sampler.seed() * 6364136223846793005L + (quartX >> 4) * 341873128712L + (quartZ >> 4) * 132897987541L;
        h ^= h >>> 29;
        return biomes.get((int) Math.floorMod(h, (long) biomes.size()));
    }

    @Override
    public String toString() {
        return "MultiNoiseBiomeSource[" + preset + "]";
    }
}

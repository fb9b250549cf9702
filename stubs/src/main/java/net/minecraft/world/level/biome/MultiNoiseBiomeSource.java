// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A preset's biomes ("minecraft:overworld" or "minecraft:nether"), one per 64x64-block region from the seed. */
public class MultiNoiseBiomeSource extends BiomeSource {
    private static final Map<Identifier, List<ResourceKey<Biome>>> PRESETS = Map.of(
            Identifier.withDefaultNamespace("overworld"), List.of(Biomes.PLAINS, Biomes.FOREST, Biomes.DESERT, Biomes.OCEAN),
            Identifier.withDefaultNamespace("nether"), List.of(Biomes.NETHER_WASTES, Biomes.CRIMSON_FOREST, Biomes.BASALT_DELTAS));

    /**
     * Only a preset field naming one of the two PRESETS keys decodes, and other ids give an error;
     * Minecraft also accepts an inline biome list and presets from its registry.
     */
    public static final MapCodec<MultiNoiseBiomeSource> CODEC = Identifier.CODEC.comapFlatMap(
            id -> PRESETS.containsKey(id) ? DataResult.success(new MultiNoiseBiomeSource(id))
                    : DataResult.<MultiNoiseBiomeSource>error(() -> "Unknown multi-noise preset: " + id),
            source -> source.preset).fieldOf("preset");

    static {
        Registry.register(BuiltInRegistries.BIOME_SOURCE, Identifier.withDefaultNamespace("multi_noise"), CODEC);
    }

    private final Identifier preset;
    private final List<Holder<Biome>> biomes;

    private MultiNoiseBiomeSource(Identifier preset) {
        this.preset = preset;
        this.biomes = PRESETS.get(preset).stream().<Holder<Biome>>map(Biomes::holder).toList();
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
        // The quartY argument is ignored here, while Minecraft's choice also varies with height.
        long h = sampler.seed() * 6364136223846793005L + (quartX >> 4) * 341873128712L + (quartZ >> 4) * 132897987541L;
        h ^= h >>> 29;
        return biomes.get(Math.floorMod(h, biomes.size()));
    }
}

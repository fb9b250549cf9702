// Stand-in for Minecraft's net.minecraft.world.level.biome.TheEndBiomeSource (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.Holder;

/** The End's biome source: the central island within 1024 blocks of 0,0, the highlands beyond. */
public class TheEndBiomeSource extends BiomeSource {
    public static final MapCodec<TheEndBiomeSource> CODEC = MapCodec.unit(new TheEndBiomeSource());

    static {
        BiomeSources.bootstrap();
    }

    private TheEndBiomeSource() {
    }

    public static TheEndBiomeSource create() {
        return new TheEndBiomeSource();
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return Stream.of(Biomes.holder(Biomes.THE_END), Biomes.holder(Biomes.END_HIGHLANDS),
                Biomes.holder(Biomes.SMALL_END_ISLANDS));
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        long blockX = (long) quartX << 2;
        long blockZ = (long) quartZ << 2;
        if (blockX * blockX + blockZ * blockZ <= 1024L * 1024L) {
            return Biomes.holder(Biomes.THE_END);
        }
        return Biomes.holder(Math.floorMod(quartX >> 6 ^ quartZ >> 6, 3) == 0 ? Biomes.SMALL_END_ISLANDS
                : Biomes.END_HIGHLANDS);
    }

    @Override
    public String toString() {
        return "TheEndBiomeSource";
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeSources (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers the vanilla biome source codecs. Called from the static initialisers of BiomeSource and of each
 * source below, so the codecs are registered whichever class loads first; a codec still null (its class is
 * only being initialised) is registered when that class's own call comes.
 */
public final class BiomeSources {
    private static boolean multiNoise;
    private static boolean theEnd;

    private BiomeSources() {
    }

    public static void bootstrap() {
        // Each codec is read before its flag: reading it may load its class, whose own call registers it.
        MapCodec<MultiNoiseBiomeSource> multiNoiseCodec = MultiNoiseBiomeSource.CODEC;
        if (multiNoiseCodec != null && !multiNoise) {
            multiNoise = true;
            Registry.register(BuiltInRegistries.BIOME_SOURCE, Identifier.withDefaultNamespace("multi_noise"),
                    multiNoiseCodec);
        }
        MapCodec<TheEndBiomeSource> theEndCodec = TheEndBiomeSource.CODEC;
        if (theEndCodec != null && !theEnd) {
            theEnd = true;
            Registry.register(BuiltInRegistries.BIOME_SOURCE, Identifier.withDefaultNamespace("the_end"),
                    theEndCodec);
        }
    }
}

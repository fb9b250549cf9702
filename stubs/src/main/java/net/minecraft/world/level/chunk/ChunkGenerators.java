// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerators (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

/**
 * Registers the vanilla chunk generator codec ("minecraft:noise"). Called from the static initialisers of
 * ChunkGenerator and NoiseBasedChunkGenerator, so the codec is registered whichever loads first; while
 * NoiseBasedChunkGenerator is only being initialised its codec is still null and its own call registers it.
 */
public final class ChunkGenerators {
    private static boolean noise;

    private ChunkGenerators() {
    }

    public static void bootstrap() {
        // The codec is read before the flag: reading it may load its class, whose own call registers it.
        MapCodec<NoiseBasedChunkGenerator> noiseCodec = NoiseBasedChunkGenerator.CODEC;
        if (noiseCodec != null && !noise) {
            noise = true;
            Registry.register(BuiltInRegistries.CHUNK_GENERATOR, Identifier.withDefaultNamespace("noise"), noiseCodec);
        }
    }
}

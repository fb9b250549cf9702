// Stand-in for Minecraft's net.minecraft.server.level.ChunkMap (plain: the generator and its random state).
package net.minecraft.server.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Keeps only a generator and random state; Minecraft's ChunkMap also loads, saves and tracks
 * chunks.
 */
public class ChunkMap {
    final ChunkGenerator generator;
    final RandomState randomState;

    public ChunkMap(ServerLevel level, ChunkGenerator generator) {
        this.generator = generator;
        NoiseGeneratorSettings settings = generator instanceof NoiseBasedChunkGenerator noise
                ? noise.generatorSettings().value() : NoiseGeneratorSettings.dummy();
        this.randomState = RandomState.create(settings, level.registryAccess().lookupOrThrow(Registries.NOISE),
                level.getSeed());
    }
}

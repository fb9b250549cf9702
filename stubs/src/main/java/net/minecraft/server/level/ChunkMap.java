// Stand-in for Minecraft's net.minecraft.server.level.ChunkMap (plain: only what One Dimension uses).
package net.minecraft.server.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;

/** Holds the level's generator and the random state built for it from the level's noises and seed. */
public class ChunkMap {
    private final ServerLevel level;
    private final ChunkGenerator generator;
    private final RandomState randomState;

    public ChunkMap(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.generator = generator;
        NoiseGeneratorSettings settings = generator instanceof NoiseBasedChunkGenerator noise
                ? noise.generatorSettings().value()
                : NoiseGeneratorSettings.dummy();
        this.randomState = RandomState.create(settings, level.registryAccess().lookupOrThrow(Registries.NOISE),
                level.getSeed());
    }

    public ChunkGenerator generator() {
        return this.generator;
    }

    public RandomState randomState() {
        return this.randomState;
    }
}

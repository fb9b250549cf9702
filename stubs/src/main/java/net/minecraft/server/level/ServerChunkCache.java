// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache (plain: the chunk map's generator and random state).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkMap chunkMap;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.chunkMap = new ChunkMap(level, generator);
    }

    public ChunkGenerator getGenerator() {
        return this.chunkMap.generator;
    }

    public RandomState randomState() {
        return this.chunkMap.randomState;
    }
}

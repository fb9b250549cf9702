// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache (plain: only what One Dimension uses).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

/** The server level's chunk source: here only the generator and the chunk map's random state. */
public class ServerChunkCache {
    private final ServerLevel level;
    public final ChunkMap chunkMap;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) {
        this.level = level;
        this.chunkMap = new ChunkMap(level, generator);
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public ChunkGenerator getGenerator() {
        return this.chunkMap.generator();
    }

    public RandomState randomState() {
        return this.chunkMap.randomState();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator (plain: only what One Dimension uses).
package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC =
            BuiltInRegistries.CHUNK_GENERATOR.byNameCodec().dispatchStable(ChunkGenerator::codec, Function.identity());

    static {
        // Loading the vanilla generator registers its codec.
        MapCodec<?> noise = NoiseBasedChunkGenerator.CODEC;
    }

    protected final BiomeSource biomeSource;

    protected ChunkGenerator(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
    }

    protected abstract MapCodec<? extends ChunkGenerator> codec();

    public BiomeSource getBiomeSource() {
        return biomeSource;
    }

    public abstract int getSeaLevel();

    public abstract int getMinY();

    public abstract int getGenDepth();

    public abstract int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level,
                                      RandomState randomState);

    public abstract ChunkAccess fillFromNoise(RandomState randomState, StructureManager structureManager,
                                              ChunkAccess chunk);

    public abstract void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                                      ChunkAccess chunk);

    /** Places nothing; logs each step (structures, then each possible biome's features) in StructureManager.placed. */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        // This stub places no blocks and only adds text entries to StructureManager.placed.
        // Minecraft's method places structure pieces and biome features at this point.
        BlockPos origin = SectionPos.of(chunk.getPos(), level.getMinSectionY()).origin();
        if (structureManager.shouldGenerateStructures()) {
            structureManager.placed.add("structures at " + origin.getX() + "," + origin.getY() + "," + origin.getZ());
        }
        // This logs one entry for every biome the source can produce. Minecraft decorates only
        // with the biomes actually found in this chunk and its neighbours.
        for (Holder<Biome> biome : this.biomeSource.possibleBiomes()) {
            String id = biome.unwrapKey().map(key -> key.identifier().toString()).orElse("direct");
            structureManager.placed.add("feature " + id + " at y=" + origin.getY());
        }
    }
}

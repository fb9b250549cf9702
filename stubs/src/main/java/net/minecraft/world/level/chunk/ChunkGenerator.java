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
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Generates a dimension's chunks: terrain ({@link #fillFromNoise}), surface ({@link #buildSurface}) and
 * decoration ({@link #applyBiomeDecoration}), each plain and synchronous here.
 */
public abstract class ChunkGenerator {
    /** Dispatches on "type", a key of {@link BuiltInRegistries#CHUNK_GENERATOR}. */
    public static final Codec<ChunkGenerator> CODEC =
            BuiltInRegistries.CHUNK_GENERATOR.byNameCodec().dispatchStable(ChunkGenerator::codec, Function.identity());

    static {
        ChunkGenerators.bootstrap();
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

    /** One above the highest block of the column matching the heightmap type, within {@code level}'s range. */
    public abstract int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level,
                                      RandomState randomState);

    /** Fills the chunk's terrain (default block and fluid) and returns it. */
    public abstract ChunkAccess fillFromNoise(RandomState randomState, StructureManager structureManager,
                                              ChunkAccess chunk);

    /** Puts the surface onto the chunk's terrain. */
    public abstract void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                                      ChunkAccess chunk);

    /**
     * Decorates the chunk: structures first (when the structure manager generates them), then the features of
     * each biome the source can give, from the origin of the level's lowest section in this chunk. The stand-in
     * places nothing; it records each step in {@link StructureManager#placed}.
     */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        BlockPos origin = SectionPos.of(chunk.getPos(), level.getMinSectionY()).origin();
        if (structureManager.shouldGenerateStructures()) {
            structureManager.placed.add("structures at " + origin.getX() + "," + origin.getY() + "," + origin.getZ());
        }
        for (Holder<Biome> biome : this.biomeSource.possibleBiomes()) {
            String id = biome.unwrapKey().map(key -> key.identifier().toString()).orElse("direct");
            structureManager.placed.add("feature " + id + " at y=" + origin.getY());
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + biomeSource + "]";
    }
}

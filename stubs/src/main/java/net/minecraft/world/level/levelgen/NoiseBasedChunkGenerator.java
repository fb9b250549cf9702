// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Plain deterministic terrain from the seed and x/z (no real noise): ground with sea (Overworld), a cavern
 * under a bedrock roof (Nether) or an island near 0,0 (End); the surface adds grass/dirt and 5 bedrock rows.
 */
public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final MapCodec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource),
            NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings)
    ).apply(i, NoiseBasedChunkGenerator::new));

    static {
        Registry.register(BuiltInRegistries.CHUNK_GENERATOR, Identifier.withDefaultNamespace("noise"), CODEC);
    }

    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() {
        return settings;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public int getSeaLevel() {
        return settings.value().seaLevel();
    }

    @Override
    public int getMinY() {
        return settings.value().noiseSettings().minY();
    }

    @Override
    public int getGenDepth() {
        return settings.value().noiseSettings().height();
    }

    private int maxY() {
        return getMinY() + getGenDepth() - 1;
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        int bottom = Math.max(getMinY(), level.getMinY());
        for (int y = Math.min(maxY(), level.getMaxY()); y >= bottom; y--) {
            if (type.isOpaque().test(terrainAt(x, y, z, randomState.seed()))) return y + 1;
        }
        return bottom;
    }

    @Override
    public ChunkAccess fillFromNoise(RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        // This stub fills the chunk at once and returns it. Minecraft's fillFromNoise also takes a
        // blender and returns a CompletableFuture of the chunk.
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 256; i++) {
            int x = chunk.getPos().getMinBlockX() + (i & 15), z = chunk.getPos().getMinBlockZ() + (i >> 4);
            for (int y = Math.max(getMinY(), chunk.getMinY()); y <= Math.min(maxY(), chunk.getMaxY()); y++) {
                BlockState state = terrainAt(x, y, z, randomState.seed());
                if (!state.isAir()) chunk.setBlockState(at.set(x, y, z), state, 0);
            }
        }
        return chunk;
    }

    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                             ChunkAccess chunk) {
        // This stub places fixed grass, dirt and bedrock. Minecraft takes all surface blocks from
        // the settings' surface rule instead.
        NoiseGeneratorSettings s = settings.value();
        boolean ground = !s.bedrockRoof() && !s.defaultFluid().isAir();
        BlockState bedrock = Blocks.BEDROCK.defaultBlockState();
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 256; i++) {
            int x = chunk.getPos().getMinBlockX() + (i & 15), z = chunk.getPos().getMinBlockZ() + (i >> 4);
            int surface = groundSurface(x, z, randomState.seed());
            if (ground && surface >= s.seaLevel()) {
                for (int y = surface - 3; y <= surface; y++) {
                    setIfPresent(chunk, at.set(x, y, z), (y == surface ? Blocks.GRASS_BLOCK : Blocks.DIRT).defaultBlockState());
                }
            }
            // All five rows are made fully solid here. Minecraft's surface rule thins bedrock out
            // randomly across those rows.
            for (int row = 0; row < 5; row++) {
                if (s.bedrockFloor()) setIfPresent(chunk, at.set(x, getMinY() + row, z), bedrock);
                if (s.bedrockRoof()) setIfPresent(chunk, at.set(x, maxY() - row, z), bedrock);
            }
        }
    }

    private static void setIfPresent(ChunkAccess chunk, BlockPos pos, BlockState state) {
        if (!chunk.isOutsideBuildHeight(pos) && !chunk.getBlockState(pos).isAir()) chunk.setBlockState(pos, state, 0);
    }

    private BlockState terrainAt(int x, int y, int z, long seed) {
        NoiseGeneratorSettings s = settings.value();
        BlockState air = Blocks.AIR.defaultBlockState();
        if (s.bedrockRoof()) {
            int floor = s.seaLevel() - 4 + wave(x, z, seed, 16);
            int ceiling = maxY() - 24 - wave(z, x, seed ^ 0x5DEECE66DL, 16);
            if (y <= Math.max(floor, getMinY()) || y >= ceiling) return s.defaultBlock();
        } else if (s.defaultFluid().isAir()) {
            double r = Math.sqrt((double) x * x + (double) z * z);
            boolean island = r < 64 && y >= getMinY() + 40 + (int) (r / 4)
                    && y <= getMinY() + 58 + wave(x, z, seed, 3) - (int) (r / 16);
            return island ? s.defaultBlock() : air;
        } else if (y <= groundSurface(x, z, seed)) {
            return s.defaultBlock();
        }
        return y <= s.seaLevel() ? s.defaultFluid() : air;
    }

    private int groundSurface(int x, int z, long seed) {
        return getSeaLevel() - 2 + wave(x, z, seed, 18);
    }

    /** A smooth value in 0..range from the seed and x/z. */
    private static int wave(int x, int z, long seed, int range) {
        double phaseX = (seed & 0xFFFF) / 65536.0 * Math.PI * 2;
        double phaseZ = ((seed >>> 16) & 0xFFFF) / 65536.0 * Math.PI * 2;
        return (int) Math.round((Math.sin(x / 23.0 + phaseX) + Math.cos(z / 19.0 + phaseZ) + 2.0) / 4.0 * range);
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGenerators;

/**
 * The vanilla generator of the Overworld, the Nether and the End. The stand-in shapes plain deterministic
 * terrain from the seed and x/z (no real noise), chosen by its settings:
 * <ul>
 * <li>ground (a fluid, no bedrock roof; the Overworld): default block up to a surface of about sea level - 2
 * .. sea level + 16, fluid up to sea level, grass and dirt on dry ground;</li>
 * <li>cavern (bedrock roof; the Nether): default block below a floor around sea level and above a ceiling
 * some 24..40 blocks under the top, fluid up to sea level in between;</li>
 * <li>island (no fluid; the End): default block within 64 blocks of 0,0, between about minY + 40 and
 * minY + 60, nothing elsewhere.</li>
 * </ul>
 * Bedrock floor (the lowest five rows) and roof (the highest five) come with the surface, as vanilla's
 * surface rules put them.
 */
public class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final MapCodec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource),
            NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings)
    ).apply(i, NoiseBasedChunkGenerator::new));

    static {
        ChunkGenerators.bootstrap();
    }

    /** Rows of bedrock at the floor and at the roof. */
    private static final int BEDROCK_ROWS = 5;
    private static final int ISLAND_RADIUS = 64;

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

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        int bottom = Math.max(getMinY(), level.getMinY());
        int top = Math.min(getMinY() + getGenDepth() - 1, level.getMaxY());
        for (int y = top; y >= bottom; y--) {
            if (type.isOpaque().test(terrainAt(x, y, z, randomState.seed()))) {
                return y + 1;
            }
        }
        return bottom;
    }

    @Override
    public ChunkAccess fillFromNoise(RandomState randomState, StructureManager structureManager, ChunkAccess chunk) {
        ChunkPos pos = chunk.getPos();
        int bottom = Math.max(getMinY(), chunk.getMinY());
        int top = Math.min(getMinY() + getGenDepth() - 1, chunk.getMaxY());
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = pos.getMinBlockX() + dx;
                int z = pos.getMinBlockZ() + dz;
                for (int y = bottom; y <= top; y++) {
                    BlockState state = terrainAt(x, y, z, randomState.seed());
                    if (!state.isAir()) {
                        chunk.setBlockState(at.set(x, y, z), state, 0);
                    }
                }
            }
        }
        return chunk;
    }

    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structureManager, RandomState randomState,
                             ChunkAccess chunk) {
        NoiseGeneratorSettings s = settings.value();
        ChunkPos pos = chunk.getPos();
        int minY = getMinY();
        int maxY = minY + getGenDepth() - 1;
        BlockState bedrock = Blocks.BEDROCK.defaultBlockState();
        BlockPos.MutableBlockPos at = new BlockPos.MutableBlockPos();
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = pos.getMinBlockX() + dx;
                int z = pos.getMinBlockZ() + dz;
                if (shape(s) == Shape.GROUND) {
                    int surface = groundSurface(x, z, randomState.seed(), s);
                    // Dry ground only: under water the default block stays.
                    if (surface >= s.seaLevel()) {
                        setIfPresent(chunk, at.set(x, surface, z), Blocks.GRASS_BLOCK.defaultBlockState());
                        for (int y = surface - 3; y < surface; y++) {
                            setIfPresent(chunk, at.set(x, y, z), Blocks.DIRT.defaultBlockState());
                        }
                    }
                }
                if (s.bedrockFloor()) {
                    for (int y = minY; y < minY + BEDROCK_ROWS; y++) {
                        setIfPresent(chunk, at.set(x, y, z), bedrock);
                    }
                }
                if (s.bedrockRoof()) {
                    for (int y = maxY - BEDROCK_ROWS + 1; y <= maxY; y++) {
                        setIfPresent(chunk, at.set(x, y, z), bedrock);
                    }
                }
            }
        }
    }

    /** Sets the block only where the chunk holds a non-air block (the surface does not fill air). */
    private static void setIfPresent(ChunkAccess chunk, BlockPos pos, BlockState state) {
        if (!chunk.isOutsideBuildHeight(pos) && !chunk.getBlockState(pos).isAir()) {
            chunk.setBlockState(pos, state, 0);
        }
    }

    private enum Shape {
        GROUND,
        CAVERN,
        ISLAND
    }

    private static Shape shape(NoiseGeneratorSettings s) {
        if (s.bedrockRoof()) {
            return Shape.CAVERN;
        }
        return s.defaultFluid().isAir() ? Shape.ISLAND : Shape.GROUND;
    }

    /** The terrain block at a position, before the surface. */
    private BlockState terrainAt(int x, int y, int z, long seed) {
        NoiseGeneratorSettings s = settings.value();
        BlockState air = Blocks.AIR.defaultBlockState();
        switch (shape(s)) {
            case GROUND: {
                if (y <= groundSurface(x, z, seed, s)) {
                    return s.defaultBlock();
                }
                return y <= s.seaLevel() ? s.defaultFluid() : air;
            }
            case CAVERN: {
                int minY = s.noiseSettings().minY();
                int maxY = s.noiseSettings().maxY();
                int floor = s.seaLevel() - 4 + wave(x, z, seed, 16);
                int ceiling = maxY - 24 - wave(z, x, seed ^ 0x5DEECE66DL, 16);
                if (y <= Math.max(floor, minY) || y >= ceiling) {
                    return s.defaultBlock();
                }
                return y <= s.seaLevel() ? s.defaultFluid() : air;
            }
            default: {
                double r = Math.sqrt((double) x * x + (double) z * z);
                if (r >= ISLAND_RADIUS) {
                    return air;
                }
                int minY = s.noiseSettings().minY();
                int bottom = minY + 40 + (int) (r / 4);
                int top = minY + 58 + wave(x, z, seed, 3) - (int) (r / 16);
                return y >= bottom && y <= top ? s.defaultBlock() : air;
            }
        }
    }

    /** The ground's top block Y of a column. */
    private static int groundSurface(int x, int z, long seed, NoiseGeneratorSettings s) {
        return s.seaLevel() - 2 + wave(x, z, seed, 18);
    }

    /** A smooth value in 0..range from the seed and x/z. */
    private static int wave(int x, int z, long seed, int range) {
        double phaseX = (seed & 0xFFFF) / 65536.0 * Math.PI * 2;
        double phaseZ = ((seed >>> 16) & 0xFFFF) / 65536.0 * Math.PI * 2;
        double v = (Math.sin(x / 23.0 + phaseX) + Math.cos(z / 19.0 + phaseZ) + 2.0) / 4.0;
        return (int) Math.round(v * range);
    }
}

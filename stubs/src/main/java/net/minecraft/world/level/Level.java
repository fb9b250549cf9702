// Stand-in for Minecraft's net.minecraft.world.level.Level (plain: only what One Dimension uses).
package net.minecraft.world.level;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.Fluid;

/**
 * A level: its dimension key and type, the registries it was made with, and its blocks in a map
 * (absent positions are air). Block light is kept per position; sky light is always 15.
 */
public abstract class Level implements LevelAccessor {
    public static final Codec<ResourceKey<Level>> RESOURCE_KEY_CODEC = ResourceKey.codec(Registries.DIMENSION);
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));

    public final RandomSource random = RandomSource.create();

    private final ResourceKey<Level> dimension;
    private final Holder<DimensionType> dimensionTypeRegistration;
    private final RegistryAccess registryAccess;
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, Integer> blockLight = new ConcurrentHashMap<>();
    private final List<ScheduledTick> scheduledTicks = Collections.synchronizedList(new ArrayList<>());
    private final WorldBorder worldBorder = new WorldBorder();
    private final BiomeManager biomeManager;
    private final EnvironmentAttributeSystem environmentAttributes;
    private int skyDarken;

    protected Level(ResourceKey<Level> dimension, Holder<DimensionType> dimensionTypeRegistration,
                    RegistryAccess registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.dimensionTypeRegistration = dimensionTypeRegistration;
        this.registryAccess = registryAccess;
        this.isClientSide = clientSide;
        this.biomeManager = new BiomeManager(this::biomeAt);
        // Built last: the attribute layers may read the dimension type, registries and biomes above.
        this.environmentAttributes = EnvironmentAttributeSystem.builder().addDefaultLayers(this).build();
    }

    /** The biome at a quart position; none here, server levels take it from their generator. */
    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        return null;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public DimensionType dimensionType() {
        return dimensionTypeRegistration.value();
    }

    public Holder<DimensionType> dimensionTypeRegistration() {
        return dimensionTypeRegistration;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** The server running this level; none for a plain level. */
    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) {
            return Blocks.VOID_AIR.defaultBlockState();
        }
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /** Stores the block (air removes it); false outside the build height or when nothing changed. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        BlockState old = state.isAir() ? blocks.remove(pos) : blocks.put(pos.immutable(), state);
        return old != state && !(old == null && state.isAir());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        return setBlock(pos, state, flags);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    @Override
    public int getSkyDarken() {
        return skyDarken;
    }

    public void setSkyDarken(int skyDarken) {
        this.skyDarken = skyDarken;
    }

    /** Block light as set by {@link #setBlockLight}; sky light is always 15. */
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            return 15;
        }
        Integer light = blockLight.get(pos);
        return light != null ? light : 0;
    }

    public void setBlockLight(BlockPos pos, int light) {
        if (light <= 0) {
            blockLight.remove(pos);
        } else {
            blockLight.put(pos.immutable(), Math.min(15, light));
        }
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.immutable(), fluid, delay));
    }

    /** The fluid ticks scheduled so far, oldest first (a copy). */
    public List<ScheduledTick> scheduledTicks() {
        synchronized (scheduledTicks) {
            return List.copyOf(scheduledTicks);
        }
    }

    public BiomeManager getBiomeManager() {
        return biomeManager;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
    }

    public EnvironmentAttributeSystem environmentAttributes() {
        return environmentAttributes;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.identifier() + "]";
    }

    /** A fluid tick asked for at a position, {@code delay} ticks ahead. */
    public record ScheduledTick(BlockPos pos, Fluid fluid, int delay) {
    }
}

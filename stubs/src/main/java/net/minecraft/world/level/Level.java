// Stand-in for Minecraft's net.minecraft.world.level.Level (plain: only what One Dimension uses).
package net.minecraft.world.level;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;

/** Blocks in a map (absent = air) and block light per position; sky light is always 15. */
public abstract class Level implements LevelAccessor {
    public static final Codec<ResourceKey<Level>> RESOURCE_KEY_CODEC = ResourceKey.codec(Registries.DIMENSION);
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    private final ResourceKey<Level> dimension;
    private final Holder<DimensionType> dimensionTypeRegistration;
    private final RegistryAccess registryAccess;
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, Integer> blockLight = new ConcurrentHashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final BiomeManager biomeManager = new BiomeManager(this::biomeAt);
    private final EnvironmentAttributeSystem environmentAttributes;
    private int skyDarken;

    protected Level(ResourceKey<Level> dimension, Holder<DimensionType> dimensionTypeRegistration,
                    RegistryAccess registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.dimensionTypeRegistration = dimensionTypeRegistration;
        this.registryAccess = registryAccess;
        this.isClientSide = clientSide;
        this.environmentAttributes = EnvironmentAttributeSystem.builder().addDefaultLayers(this).build();
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(path));
    }

    protected Holder<Biome> biomeAt(int quartX, int quartY, int quartZ) {
        // Null here unless a subclass overrides it, so getBiomeManager yields null biomes;
        // Minecraft reads the biome from the chunk.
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

    public MinecraftServer getServer() {
        return null;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) return Blocks.VOID_AIR.defaultBlockState();
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Air removes the entry; false outside the build height or when nothing changed. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // The flags and recursionLeft are ignored here, while Minecraft uses them for neighbour
        // updates and client syncing; placing air where nothing was stored gives false.
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = state.isAir() ? blocks.remove(pos) : blocks.put(pos.immutable(), state);
        return old != state && !(old == null && state.isAir());
    }

    @Override
    public int getSkyDarken() {
        return skyDarken;
    }

    public void setSkyDarken(int skyDarken) {
        this.skyDarken = skyDarken;
    }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? 15 : blockLight.getOrDefault(pos, 0);
    }

    public void setBlockLight(BlockPos pos, int light) {
        blockLight.put(pos.immutable(), light);
    }

    public BiomeManager getBiomeManager() {
        return biomeManager;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        // A new LevelChunk on each call, unlike Minecraft, which returns the loaded chunk itself.
        return new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
    }

    public EnvironmentAttributeSystem environmentAttributes() {
        return environmentAttributes;
    }
}

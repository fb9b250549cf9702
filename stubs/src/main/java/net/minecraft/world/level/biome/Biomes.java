// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A few vanilla biomes per dimension, each registered once so its holder carries its key. */
public final class Biomes {
    private static final MappedRegistry<Biome> REGISTRY = new MappedRegistry<>(Registries.BIOME, Lifecycle.stable());

    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> FOREST = register("forest");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> OCEAN = register("ocean");
    public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes");
    public static final ResourceKey<Biome> CRIMSON_FOREST = register("crimson_forest");
    public static final ResourceKey<Biome> BASALT_DELTAS = register("basalt_deltas");
    public static final ResourceKey<Biome> THE_END = register("the_end");
    public static final ResourceKey<Biome> END_HIGHLANDS = register("end_highlands");
    public static final ResourceKey<Biome> SMALL_END_ISLANDS = register("small_end_islands");

    private Biomes() {
    }

    /** The biome's registry entry. */
    public static Holder.Reference<Biome> holder(ResourceKey<Biome> key) {
        return REGISTRY.getOrThrow(key);
    }

    /** All the stand-in's biomes. */
    public static Registry<Biome> registry() {
        return REGISTRY;
    }

    private static ResourceKey<Biome> register(String path) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(path));
        REGISTRY.register(key, new Biome(), RegistrationInfo.BUILT_IN);
        return key;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains"), FOREST = key("forest"), DESERT = key("desert"),
            OCEAN = key("ocean"), NETHER_WASTES = key("nether_wastes"), CRIMSON_FOREST = key("crimson_forest"),
            BASALT_DELTAS = key("basalt_deltas"), THE_END = key("the_end"), END_HIGHLANDS = key("end_highlands"),
            SMALL_END_ISLANDS = key("small_end_islands");
    private static final Biome BIOME = new Biome();

    /** The biome's registry entry (holders are equal by key; the stand-in's biomes are all alike). */
    public static Holder.Reference<Biome> holder(ResourceKey<Biome> key) {
        return new Holder.Reference<>(key, BIOME);
    }

    private static ResourceKey<Biome> key(String path) {
        return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(path));
    }
}

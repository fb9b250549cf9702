// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (plain: only what One Dimension uses).
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** Never frozen in the stand-in, so mods can add at any time. */
public final class BuiltInRegistries {
    public static final MappedRegistry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR =
            new MappedRegistry<>(Registries.CHUNK_GENERATOR, Lifecycle.stable());
    public static final MappedRegistry<MapCodec<? extends BiomeSource>> BIOME_SOURCE =
            new MappedRegistry<>(Registries.BIOME_SOURCE, Lifecycle.stable());
}

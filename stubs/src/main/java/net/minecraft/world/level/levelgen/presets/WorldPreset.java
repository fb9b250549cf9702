// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPreset (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.presets;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldDimensions;

public record WorldPreset(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {
    /**
     * Accepts a map without an overworld stem; Minecraft's codec rejects such a preset.
     */
    public static final Codec<WorldPreset> CODEC = Codec.unboundedMap(ResourceKey.codec(Registries.LEVEL_STEM), LevelStem.CODEC)
            .fieldOf("dimensions").xmap(WorldPreset::new, WorldPreset::dimensions).codec();

    public WorldDimensions createWorldDimensions() {
        return new WorldDimensions(new LinkedHashMap<>(dimensions));
    }
}

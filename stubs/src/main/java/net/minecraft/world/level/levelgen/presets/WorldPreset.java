// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPreset (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.presets;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldDimensions;

/** A world type offered on the create-world screen: the dimensions a new world of it gets. */
public class WorldPreset {
    /** {"dimensions": {stem id: stem, ...}} */
    public static final Codec<WorldPreset> CODEC =
            Codec.unboundedMap(ResourceKey.codec(Registries.LEVEL_STEM), LevelStem.CODEC)
                    .fieldOf("dimensions")
                    .xmap(WorldPreset::new, WorldPreset::dimensions)
                    .codec();

    private final Map<ResourceKey<LevelStem>, LevelStem> dimensions;

    public WorldPreset(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {
        this.dimensions = new LinkedHashMap<>(dimensions);
    }

    public Map<ResourceKey<LevelStem>, LevelStem> dimensions() {
        return dimensions;
    }

    public WorldDimensions createWorldDimensions() {
        return new WorldDimensions(new LinkedHashMap<>(dimensions));
    }

    public Optional<LevelStem> overworld() {
        return Optional.ofNullable(dimensions.get(LevelStem.OVERWORLD));
    }
}

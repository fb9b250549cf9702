// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldDimensions (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Lifecycle;

import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.PrimaryLevelData;

/** A world's own dimensions (as its preset or save defines them), before the data packs' stems are merged in. */
public record WorldDimensions(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {

    /**
     * Merges the data packs' stems with the world's: each of the world's stems, replaced by a pack stem of the
     * same key, then the stems only the packs have; the Overworld first.
     */
    public WorldDimensions.Complete bake(Registry<LevelStem> packStems) {
        MappedRegistry<LevelStem> baked = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.stable());
        LevelStem overworld = packStems.getOptional(LevelStem.OVERWORLD).orElse(dimensions.get(LevelStem.OVERWORLD));
        if (overworld != null) {
            baked.register(LevelStem.OVERWORLD, overworld, RegistrationInfo.BUILT_IN);
        }
        for (Map.Entry<ResourceKey<LevelStem>, LevelStem> own : dimensions.entrySet()) {
            if (!own.getKey().equals(LevelStem.OVERWORLD)) {
                baked.register(own.getKey(), packStems.getOptional(own.getKey()).orElse(own.getValue()),
                        RegistrationInfo.BUILT_IN);
            }
        }
        for (ResourceKey<LevelStem> key : packStems.registryKeySet()) {
            if (!baked.containsKey(key)) {
                baked.register(key, packStems.getValue(key), RegistrationInfo.BUILT_IN);
            }
        }
        return new Complete(baked.freeze(), PrimaryLevelData.SpecialWorldProperty.NONE);
    }

    /** The baked dimensions a world runs with. */
    public record Complete(Registry<LevelStem> dimensions, PrimaryLevelData.SpecialWorldProperty specialWorldProperty) {
    }
}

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

public record WorldDimensions(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {
    /** Each own stem (Overworld first), replaced by a pack stem of the same key; then the packs' other stems. */
    public WorldDimensions.Complete bake(Registry<LevelStem> packStems) {
        MappedRegistry<LevelStem> baked = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.stable());
        LevelStem overworld = packStems.getOptional(LevelStem.OVERWORLD).orElse(dimensions.get(LevelStem.OVERWORLD));
        if (overworld != null) baked.register(LevelStem.OVERWORLD, overworld, RegistrationInfo.BUILT_IN);
        dimensions.forEach((key, stem) -> {
            if (!key.equals(LevelStem.OVERWORLD)) {
                baked.register(key, packStems.getOptional(key).orElse(stem), RegistrationInfo.BUILT_IN);
            }
        });
        for (ResourceKey<LevelStem> key : packStems.registryKeySet()) {
            if (baked.getValue(key) == null) baked.register(key, packStems.getValue(key), RegistrationInfo.BUILT_IN);
        }
        // This is always NONE here. Minecraft chooses FLAT or DEBUG from the Overworld stem's
        // generator.
        return new Complete(baked.freeze(), PrimaryLevelData.SpecialWorldProperty.NONE);
    }

    public record Complete(Registry<LevelStem> dimensions, PrimaryLevelData.SpecialWorldProperty specialWorldProperty) {
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.dimension.BuiltinDimensionTypes (plain: only what One Dimension uses).
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.Musics;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.attribute.EnvironmentAttributes;

/** The vanilla dimension types: keys and vanilla-like values. */
public final class BuiltinDimensionTypes {
    public static final ResourceKey<DimensionType> OVERWORLD = register("overworld");
    public static final ResourceKey<DimensionType> NETHER = register("the_nether");
    public static final ResourceKey<DimensionType> END = register("the_end");

    /** The shared, frozen copy that {@link DimensionType#CODEC} resolves ids against. */
    private static Registry<DimensionType> builtIn;

    private BuiltinDimensionTypes() {
    }

    private static ResourceKey<DimensionType> register(String name) {
        return ResourceKey.create(Registries.DIMENSION_TYPE, Identifier.withDefaultNamespace(name));
    }

    /** A fresh (unfrozen) registry holding the overworld, the_nether and the_end types. */
    public static MappedRegistry<DimensionType> registry() {
        MappedRegistry<DimensionType> registry = new MappedRegistry<>(Registries.DIMENSION_TYPE, Lifecycle.stable());
        registry.register(OVERWORLD, new DimensionType(-64, 384, 384, false, DimensionType.Skybox.OVERWORLD,
                EnvironmentAttributeMap.EMPTY), RegistrationInfo.BUILT_IN);
        registry.register(NETHER, new DimensionType(0, 256, 128, false, DimensionType.Skybox.NONE,
                EnvironmentAttributeMap.builder()
                        .set(EnvironmentAttributes.FOG_COLOR, 0x330808)
                        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.NETHER))
                        .set(EnvironmentAttributes.SKY_COLOR, 0x000000)
                        .set(EnvironmentAttributes.MONSTERS_BURN, false)
                        .build()), RegistrationInfo.BUILT_IN);
        registry.register(END, new DimensionType(0, 256, 256, true, DimensionType.Skybox.END,
                EnvironmentAttributeMap.builder()
                        .set(EnvironmentAttributes.FOG_COLOR, 0x181318)
                        .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.END))
                        .set(EnvironmentAttributes.SKY_COLOR, 0x000000)
                        .set(EnvironmentAttributes.MONSTERS_BURN, false)
                        .build()), RegistrationInfo.BUILT_IN);
        return registry;
    }

    static synchronized Registry<DimensionType> builtIn() {
        if (builtIn == null) {
            builtIn = registry().freeze();
        }
        return builtIn;
    }
}

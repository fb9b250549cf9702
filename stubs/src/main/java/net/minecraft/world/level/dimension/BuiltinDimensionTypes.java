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
    public static final ResourceKey<DimensionType> OVERWORLD = key("overworld");
    public static final ResourceKey<DimensionType> NETHER = key("the_nether");
    public static final ResourceKey<DimensionType> END = key("the_end");
    /** The frozen copy {@link DimensionType#CODEC} resolves ids against. */
    static final Registry<DimensionType> BUILT_IN = registry().freeze();

    private static ResourceKey<DimensionType> key(String name) {
        return ResourceKey.create(Registries.DIMENSION_TYPE, Identifier.withDefaultNamespace(name));
    }

    /** A fresh, unfrozen registry of the three. */
    public static MappedRegistry<DimensionType> registry() {
        // Minecraft's BuiltinDimensionTypes only declares keys, and the types themselves are
        // registered from bootstrap data. This stub builds the three types itself, keeping only
        // heights, the dragon fight, the skybox and a few environment attributes.
        MappedRegistry<DimensionType> registry = new MappedRegistry<>(Registries.DIMENSION_TYPE, Lifecycle.stable());
        registry.register(OVERWORLD, new DimensionType(-64, 384, 384, false, DimensionType.Skybox.OVERWORLD,
                EnvironmentAttributeMap.EMPTY), RegistrationInfo.BUILT_IN);
        registry.register(NETHER, new DimensionType(0, 256, 128, false, DimensionType.Skybox.NONE,
                attributes(0x330808, Musics.NETHER)), RegistrationInfo.BUILT_IN);
        registry.register(END, new DimensionType(0, 256, 256, true, DimensionType.Skybox.END,
                attributes(0x181318, Musics.END)), RegistrationInfo.BUILT_IN);
        return registry;
    }

    private static EnvironmentAttributeMap attributes(int fog, net.minecraft.sounds.Music music) {
        return EnvironmentAttributeMap.builder().set(EnvironmentAttributes.FOG_COLOR, fog)
                .set(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(music))
                .set(EnvironmentAttributes.SKY_COLOR, 0).set(EnvironmentAttributes.MONSTERS_BURN, false).build();
    }
}

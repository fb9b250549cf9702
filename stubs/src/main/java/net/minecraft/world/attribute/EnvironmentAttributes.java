// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributes (plain: the attributes One Dimension
// uses, with plain defaults; colors are 0xRRGGBB ints).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.Musics;

public final class EnvironmentAttributes {
    private static final Map<Identifier, EnvironmentAttribute<?>> BY_ID = new HashMap<>();
    public static final EnvironmentAttribute<Integer> FOG_COLOR = register("visual/fog_color", Codec.INT, 0xC0D8FF, true);
    public static final EnvironmentAttribute<Integer> SKY_COLOR = register("visual/sky_color", Codec.INT, 0x78A7FF, true);
    public static final EnvironmentAttribute<Integer> SKY_LIGHT_COLOR = register("visual/sky_light_color", Codec.INT, 0xFFFFFF, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_FACTOR = register("visual/sky_light_factor", Codec.FLOAT, 1.0F, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_LEVEL = register("visual/sky_light_level", Codec.FLOAT, 15.0F, true);
    public static final EnvironmentAttribute<Integer> AMBIENT_LIGHT_COLOR = register("visual/ambient_light_color", Codec.INT, 0x0A0A0A, true);
    public static final EnvironmentAttribute<Boolean> MONSTERS_BURN = register("gameplay/monsters_burn", Codec.BOOL, false, false);
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC =
            register("audio/background_music", BackgroundMusic.CODEC, new BackgroundMusic(Musics.GAME), false);

    private EnvironmentAttributes() {
    }

    /** The attribute with this id, or null. */
    public static EnvironmentAttribute<?> byId(Identifier id) {
        return BY_ID.get(id);
    }

    private static <V> EnvironmentAttribute<V> register(String path, Codec<V> codec, V defaultValue, boolean interpolated) {
        EnvironmentAttribute<V> attribute = new EnvironmentAttribute<>(Identifier.withDefaultNamespace(path), codec,
                defaultValue, interpolated);
        BY_ID.put(attribute.id(), attribute);
        return attribute;
    }
}

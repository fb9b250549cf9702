// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributes (plain: the attributes One
// Dimension uses, with plain defaults; colors are 0xRRGGBB ints, written as "#rrggbb").
package net.minecraft.world.attribute;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.Musics;

/** The known environment attributes, by id. */
public final class EnvironmentAttributes {
    private static final Map<Identifier, EnvironmentAttribute<?>> BY_ID = new LinkedHashMap<>();

    /** A color: an int, or a "#rrggbb" / "#aarrggbb" string; written as the string. */
    public static final Codec<Integer> COLOR_CODEC = Codec.either(Codec.INT, Codec.STRING).comapFlatMap(
            EnvironmentAttributes::readColor, color -> Either.right(writeColor(color)));

    public static final EnvironmentAttribute<Integer> FOG_COLOR =
            register("visual/fog_color", COLOR_CODEC, 0xC0D8FF, true);
    public static final EnvironmentAttribute<Integer> SKY_COLOR =
            register("visual/sky_color", COLOR_CODEC, 0x78A7FF, true);
    public static final EnvironmentAttribute<Integer> SKY_LIGHT_COLOR =
            register("visual/sky_light_color", COLOR_CODEC, 0xFFFFFF, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_FACTOR =
            register("visual/sky_light_factor", Codec.FLOAT, 1.0F, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_LEVEL =
            register("visual/sky_light_level", Codec.FLOAT, 15.0F, true);
    public static final EnvironmentAttribute<Integer> AMBIENT_LIGHT_COLOR =
            register("visual/ambient_light_color", COLOR_CODEC, 0x0A0A0A, true);
    public static final EnvironmentAttribute<Boolean> MONSTERS_BURN =
            register("gameplay/monsters_burn", Codec.BOOL, false, false);
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC =
            register("audio/background_music", BackgroundMusic.CODEC, new BackgroundMusic(Musics.GAME), false);

    /** An attribute by its id string (e.g. "minecraft:visual/fog_color"). */
    public static final Codec<EnvironmentAttribute<?>> CODEC = Identifier.CODEC.comapFlatMap(
            id -> {
                EnvironmentAttribute<?> attribute = byId(id);
                return attribute != null ? DataResult.success(attribute)
                        : DataResult.error(() -> "Unknown environment attribute: " + id);
            },
            EnvironmentAttribute::id);

    private EnvironmentAttributes() {
    }

    /** The attribute with this id, or null. */
    public static EnvironmentAttribute<?> byId(Identifier id) {
        return BY_ID.get(id);
    }

    public static Collection<EnvironmentAttribute<?>> all() {
        return Collections.unmodifiableCollection(BY_ID.values());
    }

    private static <V> EnvironmentAttribute<V> register(String path, Codec<V> codec, V defaultValue,
                                                        boolean spatiallyInterpolated) {
        Identifier id = Identifier.withDefaultNamespace(path);
        EnvironmentAttribute<V> attribute = new EnvironmentAttribute<>(id, codec, defaultValue, spatiallyInterpolated);
        BY_ID.put(id, attribute);
        return attribute;
    }

    private static DataResult<Integer> readColor(Either<Integer, String> value) {
        return value.map(DataResult::success, text -> {
            String hex = text.startsWith("#") ? text.substring(1) : text;
            if (hex.length() != 6 && hex.length() != 8) {
                return DataResult.error(() -> "Not a color: " + text);
            }
            try {
                return DataResult.success((int) Long.parseLong(hex, 16));
            } catch (NumberFormatException e) {
                return DataResult.error(() -> "Not a color: " + text);
            }
        });
    }

    private static String writeColor(int color) {
        return (color >>> 24) == 0 ? String.format(Locale.ROOT, "#%06x", color)
                : String.format(Locale.ROOT, "#%08x", color);
    }
}

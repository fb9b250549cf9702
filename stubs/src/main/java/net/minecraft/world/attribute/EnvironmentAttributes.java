// Stand-in for Minecraft's net.minecraft.world.attribute.EnvironmentAttributes (plain: the attributes One Dimension
// uses, with plain defaults; colors are 0xRRGGBB ints).
package net.minecraft.world.attribute;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.Musics;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> FOG_COLOR = register("visual/fog_color", 0xC0D8FF, true);
    public static final EnvironmentAttribute<Integer> SKY_COLOR = register("visual/sky_color", 0x78A7FF, true);
    public static final EnvironmentAttribute<Integer> SKY_LIGHT_COLOR = register("visual/sky_light_color", 0xFFFFFF, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_FACTOR = register("visual/sky_light_factor", 1.0F, true);
    public static final EnvironmentAttribute<Float> SKY_LIGHT_LEVEL = register("visual/sky_light_level", 15.0F, true);
    public static final EnvironmentAttribute<Integer> AMBIENT_LIGHT_COLOR = register("visual/ambient_light_color", 0x0A0A0A, true);
    public static final EnvironmentAttribute<Boolean> MONSTERS_BURN = register("gameplay/monsters_burn", false, false);
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC =
            register("audio/background_music", new BackgroundMusic(Musics.GAME), false);

    private EnvironmentAttributes() {
    }

    /**
     * Builds the record directly; Minecraft's class registers each attribute in a registry.
     */
    private static <V> EnvironmentAttribute<V> register(String path, V defaultValue, boolean interpolated) {
        return new EnvironmentAttribute<>(Identifier.withDefaultNamespace(path), defaultValue, interpolated);
    }
}

// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (plain: a sound known by its location).
package net.minecraft.sounds;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

/** A sound, known by its location (e.g. "minecraft:music.end"). */
public record SoundEvent(Identifier location) {
    /** By location, as a string. */
    public static final Codec<SoundEvent> CODEC = Identifier.CODEC.xmap(SoundEvent::new, SoundEvent::location);

    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }
}

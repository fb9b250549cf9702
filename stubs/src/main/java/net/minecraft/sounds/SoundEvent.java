// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (plain: a sound known by its location).
package net.minecraft.sounds;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
    public static final Codec<SoundEvent> CODEC = Identifier.CODEC.xmap(SoundEvent::new, SoundEvent::location);
}

// Stand-in for Minecraft's net.minecraft.world.attribute.BackgroundMusic (plain: one track, no creative or
// underwater variants).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.sounds.Music;

/** The music a place asks for. */
public record BackgroundMusic(Music music) {
    /** {"default": <music>}. */
    public static final Codec<BackgroundMusic> CODEC = RecordCodecBuilder.create(i -> i.group(
            Music.CODEC.fieldOf("default").forGetter(BackgroundMusic::music)
    ).apply(i, BackgroundMusic::new));
}

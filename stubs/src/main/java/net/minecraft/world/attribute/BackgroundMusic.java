// Stand-in for Minecraft's net.minecraft.world.attribute.BackgroundMusic (plain: one track, no variants).
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;

import net.minecraft.sounds.Music;

public record BackgroundMusic(Music music) {
    public static final Codec<BackgroundMusic> CODEC = Music.CODEC.xmap(BackgroundMusic::new, BackgroundMusic::music);
}

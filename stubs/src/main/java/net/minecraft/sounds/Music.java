// Stand-in for Minecraft's net.minecraft.sounds.Music (plain: only what One Dimension uses).
package net.minecraft.sounds;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;

/**
 * A background music choice: the sound, the delay range (in ticks) before it starts, and whether it
 * replaces a different track that is playing.
 */
public record Music(Holder<SoundEvent> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
    /** {"sound": "minecraft:music.end", "min_delay": 6000, "max_delay": 24000, "replace_current_music": true}. */
    public static final Codec<Music> CODEC = RecordCodecBuilder.create(i -> i.group(
            SoundEvent.CODEC.<Holder<SoundEvent>>xmap(Holder::direct, Holder::value).fieldOf("sound")
                    .forGetter(Music::sound),
            Codec.INT.fieldOf("min_delay").forGetter(Music::minDelay),
            Codec.INT.fieldOf("max_delay").forGetter(Music::maxDelay),
            Codec.BOOL.optionalFieldOf("replace_current_music", false).forGetter(Music::replaceCurrentMusic)
    ).apply(i, Music::new));
}

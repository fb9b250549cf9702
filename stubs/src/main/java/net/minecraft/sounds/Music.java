// Stand-in for Minecraft's net.minecraft.sounds.Music (plain: only what One Dimension uses).
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public record Music(Holder<SoundEvent> sound, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
}

// Stand-in for Minecraft's net.minecraft.world.attribute.BackgroundMusic (plain: one track, no variants).
package net.minecraft.world.attribute;

import net.minecraft.sounds.Music;

public record BackgroundMusic(Music music) {
}

// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (plain: a sound known by its location).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}

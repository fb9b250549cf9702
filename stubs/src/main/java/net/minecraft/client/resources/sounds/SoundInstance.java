// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance (plain).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

/** A sound being played. */
public interface SoundInstance {
    /** The location of the sound event played. */
    Identifier getIdentifier();
}

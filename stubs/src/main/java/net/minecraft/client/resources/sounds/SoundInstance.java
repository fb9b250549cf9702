// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance (plain).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getIdentifier();
}

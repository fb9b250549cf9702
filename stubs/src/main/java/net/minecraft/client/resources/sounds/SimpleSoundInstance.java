// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance (plain).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(Identifier location) implements SoundInstance {
    public static SimpleSoundInstance forMusic(SoundEvent sound) {
        // Keeps only the location, no volume or pitch.
        return new SimpleSoundInstance(sound.location());
    }

    @Override
    public Identifier getIdentifier() {
        return location;
    }
}

// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SimpleSoundInstance (plain).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/** A sound played once. */
public class SimpleSoundInstance implements SoundInstance {
    private final Identifier location;

    public SimpleSoundInstance(Identifier location) {
        this.location = location;
    }

    public static SimpleSoundInstance forMusic(SoundEvent sound) {
        return new SimpleSoundInstance(sound.location());
    }

    @Override
    public Identifier getIdentifier() {
        return location;
    }

    @Override
    public String toString() {
        return "SimpleSoundInstance[" + location + "]";
    }
}

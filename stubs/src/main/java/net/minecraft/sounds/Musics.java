// Stand-in for Minecraft's net.minecraft.sounds.Musics (plain: the tracks used, by sound location).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class Musics {
    public static final Music MENU = music("music.menu", 20, 600, true);
    public static final Music GAME = music("music.game", 12000, 24000, false);
    public static final Music END = music("music.end", 6000, 24000, true);
    // Vanilla picks the Nether's per biome; the stand-in has one.
    public static final Music NETHER = music("music.nether.nether_wastes", 12000, 24000, false);

    private Musics() {
    }

    private static Music music(String path, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        return new Music(Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(path))), minDelay, maxDelay,
                replaceCurrentMusic);
    }
}

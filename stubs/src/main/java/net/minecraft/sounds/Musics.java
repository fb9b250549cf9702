// Stand-in for Minecraft's net.minecraft.sounds.Musics (plain: the situational tracks by sound location).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/** The background music choices (delays in ticks). */
public final class Musics {
    public static final Music MENU = music("music.menu", 20, 600, true);
    public static final Music CREATIVE = music("music.creative", 12000, 24000, false);
    public static final Music CREDITS = music("music.credits", 0, 0, true);
    public static final Music END_BOSS = music("music.dragon", 0, 0, true);
    public static final Music END = music("music.end", 6000, 24000, true);
    public static final Music UNDER_WATER = music("music.under_water", 12000, 24000, false);
    public static final Music GAME = music("music.game", 12000, 24000, false);
    /** The Nether's music (vanilla picks it per Nether biome; the stand-in has one). */
    public static final Music NETHER = music("music.nether.nether_wastes", 12000, 24000, false);

    private Musics() {
    }

    public static Music createGameMusic(Holder<SoundEvent> sound) {
        return new Music(sound, 12000, 24000, false);
    }

    private static Music music(String path, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        SoundEvent sound = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
        return new Music(Holder.direct(sound), minDelay, maxDelay, replaceCurrentMusic);
    }
}

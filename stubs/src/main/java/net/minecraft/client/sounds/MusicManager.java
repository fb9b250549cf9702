// Stand-in for Minecraft's net.minecraft.client.sounds.MusicManager (plain: no sound engine, no randomness;
// a started track plays until stopped).
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.Music;

public class MusicManager {
    private final Minecraft minecraft;
    private SoundInstance currentMusic;
    private int nextSongDelay = 100;

    public MusicManager(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** A wanted track that replaces others cuts a different one; with none playing it starts when the delay runs out. */
    public void tick() {
        Music music = minecraft.getSituationalMusic();
        if (currentMusic != null && music.replaceCurrentMusic() && !isPlayingMusic(music)) {
            stopPlaying();
            nextSongDelay = music.minDelay() / 2;
        }
        nextSongDelay = Math.min(nextSongDelay, music.maxDelay());
        if (currentMusic == null && nextSongDelay-- <= 0) {
            currentMusic = SimpleSoundInstance.forMusic(music.sound().value());
            nextSongDelay = Integer.MAX_VALUE;
        }
    }

    public void stopPlaying() {
        currentMusic = null;
    }

    public boolean isPlayingMusic(Music music) {
        return currentMusic != null && music.sound().value().location().equals(currentMusic.getIdentifier());
    }

    public SoundInstance getCurrentMusic() {
        return currentMusic;
    }

    public int getNextSongDelay() {
        return nextSongDelay;
    }
}

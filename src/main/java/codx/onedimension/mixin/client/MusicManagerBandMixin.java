package codx.onedimension.mixin.client;

import codx.onedimension.util.Bands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.Music;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When the player moves into another band of a stacked dimension, stops the current track unless
 * it is the one the new situation asks for, and waits {@link #ONEDIMENSION_MUSIC_GAP} ticks before
 * the next song.
 */
@Mixin(MusicManager.class)
public abstract class MusicManagerBandMixin {

    /**
     * In ticks: 100 ticks is 5 seconds at the normal 20 ticks per second.
     */
    @Unique
    private static final int ONEDIMENSION_MUSIC_GAP = 100;

    @Shadow @Final private Minecraft minecraft;
    @Shadow private SoundInstance currentMusic;
    @Shadow private int nextSongDelay;
    @Shadow public abstract void stopPlaying();

    @Unique
    private ResourceKey<Level> onedimension$lastBand;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onedimension$stopMusicOnBandChange(CallbackInfo ci) {
        ClientLevel level = minecraft.level;
        if (level == null || minecraft.player == null || !Bands.isStackedDimension(level)) {
            // Cleared so that re-entering a stacked dimension isn't compared against a stale band.
            onedimension$lastBand = null;
            return;
        }
        // The player's height chooses the band, not the camera's. Outside every band it counts as
        // overworld, so leaving a band still registers as a change.
        var band = Bands.bandDimensionOrOverworld(level, minecraft.player.getY());
        var last = onedimension$lastBand;
        onedimension$lastBand = band;
        // The first tick after a reset only records the band. With nothing playing there is
        // nothing to stop.
        if (last == null || last == band || currentMusic == null) {
            return;
        }
        // Band changed; if the playing track is the one wanted now, keep it rather than cutting it off.
        Music wanted = minecraft.getSituationalMusic();
        // Tracks are compared by sound location, so a different Music object naming the same track
        // keeps it playing.
        if (wanted != null && wanted.sound().value().location().equals(currentMusic.getIdentifier())) {
            return;
        }
        stopPlaying();
        nextSongDelay = ONEDIMENSION_MUSIC_GAP;
    }
}

package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.Music;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MusicManager.class)
public abstract class MusicManagerBandMixin {

    @Unique private static final int ONEDIMENSION_MUSIC_GAP = 100; // 5 seconds

    @Shadow @Final private Minecraft minecraft;

    @Shadow private @Nullable SoundInstance currentMusic;

    @Shadow private int nextSongDelay;

    @Shadow public abstract void stopPlaying();

    @Unique private @Nullable ResourceKey<Level> onedimension$lastBand;

    /**
     * Crossing a band line stands in for a dimension change: when the band changes and the new situational
     * music differs from the song playing, cut the song and start the next one after a short gap.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void onedimension$stopMusicOnBandChange(CallbackInfo ci) {
        Minecraft mc = this.minecraft;
        ClientLevel level = mc.level;
        // Leaving the stacked world forgets the band, so the first tick back only records it and
        // never cuts a song.
        if (level == null || mc.player == null || !Bands.isStackedDimension(level)) {
            this.onedimension$lastBand = null;
            return;
        }
        ResourceKey<Level> band = Bands.bandDimensionOrOverworld(mc.player.getY());
        ResourceKey<Level> previous = this.onedimension$lastBand;
        this.onedimension$lastBand = band;
        // Nothing is cut on the first recorded tick, while the band stays the same, or when no
        // song is playing.
        if (previous == null || previous == band || this.currentMusic == null) {
            return;
        }
        Music wanted = mc.getSituationalMusic();
        // The song is compared by sound location, so a band change that wants the song already
        // playing keeps it going.
        if (wanted != null && wanted.sound().value().location().equals(this.currentMusic.getIdentifier())) {
            return; // the new band wants the same song, let it roll
        }
        this.stopPlaying();
        // Set after stopPlaying, so whatever delay stopping leaves behind is overwritten with the
        // 100-tick gap.
        this.nextSongDelay = ONEDIMENSION_MUSIC_GAP;
    }
}

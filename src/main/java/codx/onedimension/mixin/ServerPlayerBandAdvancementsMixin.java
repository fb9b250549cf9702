package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerBandAdvancementsMixin {

    @Shadow private Vec3 enteredNetherPosition;

    @Unique private ResourceKey<Level> onedimension$lastBand;

    /**
     * The player never changes dimension in the One Dimension, so band changes fire the dimension-travel
     * triggers instead: CHANGED_DIMENSION on every band change, and NETHER_TRAVEL when coming back from the
     * Nether band to the overworld band.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onedimension$bandChangeTriggers(CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        ServerLevel level = self.level();
        if (!Bands.isOneDimension(level)) {
            return;
        }
        ResourceKey<Level> band = Bands.bandDimension(self.getY());
        // Outside every band nothing changes, and the remembered band stays as it was.
        if (band == null) {
            return;
        }
        // The first known band is only recorded, so the first tick never fires a trigger.
        if (this.onedimension$lastBand == null) {
            this.onedimension$lastBand = band;
            return;
        }
        if (band == this.onedimension$lastBand) {
            return;
        }
        ResourceKey<Level> from = this.onedimension$lastBand;
        this.onedimension$lastBand = band;
        // capture the position when stepping INTO the nether, clear it anywhere else
        if (from == Level.OVERWORLD && band == Level.NETHER) {
            this.enteredNetherPosition = self.position();
        }
        CriteriaTriggers.CHANGED_DIMENSION.trigger(self, from, band);
        // This needs an entry position from an overworld-to-Nether step. Reaching the Nether band
        // from any other band leaves it null, and the trigger is skipped.
        if (from == Level.NETHER && band == Level.OVERWORLD && this.enteredNetherPosition != null) {
            CriteriaTriggers.NETHER_TRAVEL.trigger(self, this.enteredNetherPosition);
        }
        // Cleared only after NETHER_TRAVEL has read it. While the player stays in the Nether band
        // the position is kept.
        if (band != Level.NETHER) {
            this.enteredNetherPosition = null;
        }
    }
}

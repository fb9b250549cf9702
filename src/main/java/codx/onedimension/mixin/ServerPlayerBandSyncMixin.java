package codx.onedimension.mixin;

import codx.onedimension.network.BandSync;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerBandSyncMixin {

    /** Countdown to the one-off layout send (fires at 0 on the 6th tick, then -1 forever), so the
     * layout is sent a few ticks after join rather than on the first tick. */
    @Unique private int onedimension$layoutDelay = 5;

    @Inject(method = "tick", at = @At("TAIL"))
    private void onedimension$sendBandLayout(CallbackInfo ci) {
        if (onedimension$layoutDelay < 0) return;
        // The post-decrement sends on the tick that reads 0. The counter then stays at -1 and the
        // check above returns early.
        if (onedimension$layoutDelay-- == 0) BandSync.sendTo((ServerPlayer) (Object) this);
    }
}

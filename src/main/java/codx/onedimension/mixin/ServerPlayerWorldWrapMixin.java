package codx.onedimension.mixin;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.Bands;

import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Relative;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerWorldWrapMixin {

    /**
     * Falling below the world floor teleports the player up to y 2000 at the same (x, z), keeping the current
     * velocity, so falling out of the bottom wraps around to the top.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onedimension$worldWrap(CallbackInfo ci) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        if (!OneDimensionConfig.worldWrapEnabled()) {
            return;
        }
        // A plain height test runs first, so the level checks only happen for players below y
        // -192.
        if (self.getY() >= Bands.WORLD_FLOOR_Y) {
            return;
        }
        ServerLevel level = self.level();
        // The effective wrap point is the lower of y -192 and Bands.worldFloorY.
        if (!Bands.isOneDimension(level) || self.getY() >= Bands.worldFloorY(level)) {
            return;
        }
        // Position and rotation are set absolutely. Only the velocity components are listed as
        // relative.
        self.teleportTo(level, self.getX(), Bands.WRAP_ARRIVAL_Y, self.getZ(),
                Set.of(Relative.DELTA_X, Relative.DELTA_Y, Relative.DELTA_Z), self.getYRot(), self.getXRot(), false);
        // the wrap should not count as a fall
        self.resetFallDistance();
    }
}

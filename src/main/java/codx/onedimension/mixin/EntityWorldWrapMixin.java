package codx.onedimension.mixin;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.Bands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityWorldWrapMixin {

	@Inject(method = "checkBelowWorld", at = @At("HEAD"), cancellable = true)
	private void onedimension$worldWrap(CallbackInfo ci) {
		Entity self = (Entity) (Object) this;
		if (self instanceof Player) return;                 // players are never wrapped
		// Cheap Y bound first; config and level lookups only run for entities already below -192.
		if (self.getY() >= Bands.WORLD_FLOOR_Y) return;     // not below the wrap threshold
		if (self.isPassenger()) return;                     // boat/minecart/etc — let vanilla handle
		if (!OneDimensionConfig.worldWrapEnabled()) return; // gated by config
		if (!(self.level() instanceof ServerLevel level)) return;
		if (!Bands.isOneDimension(level)) return;

		// Only wrap entities below the world floor.
		if (self.getY() >= Bands.worldFloorY(level)) return;

		// Move to the top of the world, keeping momentum.
		Vec3 momentum = self.getDeltaMovement();
		// Momentum is saved before the teleport and restored after, so the entity keeps its speed
		// from the top.
		self.teleportTo(self.getX(), Bands.WRAP_ARRIVAL_Y, self.getZ());
		self.setDeltaMovement(momentum);
		// The distance fallen before the wrap doesn't count.
		self.resetFallDistance();
		// Skips vanilla's below-world handling for this tick.
		ci.cancel();
	}
}

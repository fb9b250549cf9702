/*
 * Overrides lava's flow tunables based on FastLavaContext, which FlowingFluidTickMixin begins at
 * the head of every fluid tick and ends on return. Fast is requested only for lava ticking
 * strictly below Y=-64 in the stacked dimension. When the context is not fast, no return value is
 * set and vanilla computes the value.
 */
package codx.onedimension.mixin;

import codx.onedimension.FastLavaContext;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.LavaFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While {@link FastLavaContext#isFast()} is set, {@code LavaFluid}'s flow tunables are overridden:
 * <ul>
 *     <li>{@code getSlopeFindDistance} → 4</li>
 *     <li>{@code getDropOff} → 1</li>
 *     <li>{@code getTickDelay} → 10</li>
 * </ul>
 */
@Mixin(LavaFluid.class)
public class LavaFluidMixin {

	@Inject(method = "getSlopeFindDistance", at = @At("HEAD"), cancellable = true)
	private void onedimension$slopeFindDistance(LevelReader level, CallbackInfoReturnable<Integer> cir) {
		// Setting the return value at HEAD cancels the call, so vanilla's own computation is
		// skipped for this tick.
		if (FastLavaContext.isFast()) cir.setReturnValue(4);
	}

	@Inject(method = "getDropOff", at = @At("HEAD"), cancellable = true)
	private void onedimension$dropOff(LevelReader level, CallbackInfoReturnable<Integer> cir) {
		if (FastLavaContext.isFast()) cir.setReturnValue(1);
	}

	@Inject(method = "getTickDelay", at = @At("HEAD"), cancellable = true)
	private void onedimension$tickDelay(LevelReader level, CallbackInfoReturnable<Integer> cir) {
		if (FastLavaContext.isFast()) cir.setReturnValue(10);
	}
}

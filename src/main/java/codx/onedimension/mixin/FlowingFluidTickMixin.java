package codx.onedimension.mixin;

import codx.onedimension.FastLavaContext;
import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.LavaFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps {@link FlowingFluid#tick} with {@link FastLavaContext#begin(boolean)} / {@link FastLavaContext#end()}
 * so lava ticking below Y=-64 in the stacked dimension is marked as fast.
 *
 * <p>Two {@code @Inject}s at HEAD and RETURN. If the tick body throws, the context may stay set until
 * the next tick rewrites it.
 */
@Mixin(FlowingFluid.class)
public class FlowingFluidTickMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void onedimension$beginFastLava(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState, CallbackInfo ci) {
		// Fast only for lava, in the stacked dimension (a stacked minY), strictly below Y=-64; water,
		// and lava at -64 or above, tick normally.
		boolean fast = ((Object) this instanceof LavaFluid)
			&& StackedExtents.isStackedMinY(level.dimensionType().minY())
			&& pos.getY() < Bands.OVERWORLD_FLOOR_Y;
		// begin runs on every tick, false included, so each tick overwrites what the last one
		// left.
		FastLavaContext.begin(fast);
	}

	@Inject(method = "tick", at = @At("RETURN"))
	private void onedimension$endFastLava(ServerLevel level, BlockPos pos, BlockState blockState, FluidState fluidState, CallbackInfo ci) {
		// RETURN covers every normal exit of tick.
		FastLavaContext.end();
	}
}

package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.lighting.ChunkSkyLightSources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clamps the highest section considered by {@link ChunkSkyLightSources#fillFrom} to the overworld
 * ceiling (Y=319) in the stacked dimension, so sky-light sources are never placed above it.
 *
 * <p>Injected on {@code <init>} to capture the level's height bounds; gated by those so this mixin
 * is a no-op outside the stacked dimension (one of the StackedExtents ranges, e.g. minY -320, maxY 1279).
 */
@Mixin(ChunkSkyLightSources.class)
public class ChunkSkyLightSourcesMixin {

	@Unique
	private static final int ONEDIMENSION_OVERWORLD_CEILING_Y = 319;

	@Unique
	private boolean onedimension$stacked;

	@Inject(method = "<init>", at = @At("TAIL"))
	private void onedimension$detectStacked(LevelHeightAccessor level, CallbackInfo ci) {
		// The height range alone marks the stacked dimension; any other range leaves the flag
		// false and fillFrom untouched.
		onedimension$stacked = StackedExtents.isStackedRange(level.getMinY(), level.getMaxY());
	}

	/**
	 * ordinal 0 is the first int stored in fillFrom, taken here as the highest section index.
	 */
	@ModifyVariable(method = "fillFrom", at = @At(value = "STORE"), ordinal = 0)
	private int onedimension$clampToOverworldCeiling(int maxSectionIndex, ChunkAccess chunk) {
		// Negative indices and other dimensions pass through untouched.
		if (!onedimension$stacked || maxSectionIndex < 0) return maxSectionIndex;
		// With minY -320 the lowest section is -20, so Y=319 (section 19) gives index 39.
		int ceilingSection = chunk.getSectionIndex(ONEDIMENSION_OVERWORLD_CEILING_Y);
		return Math.min(maxSectionIndex, ceilingSection);
	}
}

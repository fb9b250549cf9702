package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Per-band sky darken applied in {@link LevelReader#getMaxLocalRawBrightness}.
 *
 * <p>We wrap the {@code getSkyDarken()} call inside {@code getMaxLocalRawBrightness(BlockPos)} so each
 * band in the stacked dimension reports its own darken:
 *
 * <ul>
 *     <li><b>End band (Y &ge; 1008):</b> {@code skyDarken = 0}.</li>
 *     <li><b>Below Y=-64:</b> {@code skyDarken = 11}.</li>
 *     <li><b>Other bands:</b> untouched.</li>
 * </ul>
 */
@Mixin(LevelReader.class)
public interface LevelReaderSkyDarkenMixin {

	/**
	 * Darken is subtracted from sky light: with 11, full sky light 15 reads as 4; with 0, it stays
	 * 15.
	 */
	@ModifyExpressionValue(
		method = "getMaxLocalRawBrightness(Lnet/minecraft/core/BlockPos;)I",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/LevelReader;getSkyDarken()I")
	)
	private int onedimension$bandSkyDarken(int original, @Local(argsOnly = true) BlockPos pos) {
		LevelReader self = (LevelReader) this;
		// Other dimensions keep vanilla's darken; Y at or above 1008 never reaches the -64 test.
		if (self.dimensionType().minY() != -256) return original;
		// End band: skyDarken = 0 (full sky brightness).
		if (pos.getY() >= Bands.END_FLOOR_Y) return 0;
		// Below the overworld floor: skyDarken = 11, very dim.
		if (pos.getY() < Bands.OVERWORLD_FLOOR_Y) return 11;
		return original;
	}
}

package codx.onedimension.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogRenderer;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Per-band fog color override.
 *
 * <p>We modify {@link FogRenderer#computeFogColor} at its tail: in the stacked dimension, a camera at
 * or above {@link #ONEDIMENSION_END_FLOOR_Y} gets a dark purple-tinted fog, and one at or above
 * {@link #ONEDIMENSION_VOID_FLOOR_Y} gets a deep-black void fog.
 */
@Mixin(FogRenderer.class)
public class FogRendererMixin {

	private static final double ONEDIMENSION_END_FLOOR_Y = 1008.0D;
	private static final double ONEDIMENSION_VOID_FLOOR_Y = 320.0D;

	/**
	 * TAIL so these colors overwrite whatever vanilla wrote into dest.
	 */
	@Inject(method = "computeFogColor", at = @At("TAIL"))
	private void onedimension$bandFog(Camera camera, float partialTicks, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector4f dest, CallbackInfo ci) {
		// Outside the stacked dimension, and below Y=320 within it, vanilla's fog color is kept.
		if (level.dimensionType().minY() != -256) return;
		double y = camera.position().y;
		// The End test must come first; 1008 is above 320, so the reverse order would give the End
		// band the void color.
		if (y >= ONEDIMENSION_END_FLOOR_Y) {
			// End band — near-black with a faint purple bias.
			dest.set(0.0941F, 0.0745F, 0.0941F, 1.0F);
		} else if (y >= ONEDIMENSION_VOID_FLOOR_Y) {
			// Void band — deep-black void color instead of the biome fog.
			dest.set(0.05F, 0.045F, 0.07F, 1.0F);
		}
	}
}

/*
 * Adjusts client weather rendering for the stacked world, which is recognised by the level's minY.
 * The HEAD injection runs first on each call: with the camera at y 420 or higher it resets the
 * render state and cancels extraction, so no weather is drawn. Otherwise extraction runs normally,
 * and each heightmap lookup it makes passes through the clamp, which lowers any rain height above
 * 319 to the camera's floored y.
 */
package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.client.renderer.state.level.WeatherRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WeatherEffectRenderer.class)
public class WeatherEffectRendererMixin {

    private static final int ONEDIMENSION_OVERWORLD_CEILING_Y = 319;
    private static final double ONEDIMENSION_WEATHER_MAX_Y = 420.0;

    /**
     * In the stacked world no weather is rendered with the camera at or above y 420. Below that, a rain height
     * above the overworld band's ceiling is clamped to the camera's y.
     */
    @Inject(method = "extractRenderState", at = @At("HEAD"), cancellable = true)
    private void onedimension$noWeatherAboveVoid(ClientLevel level, float partialTicks, Vec3 cameraPos, WeatherRenderState renderState, CallbackInfo ci) {
        if (StackedExtents.isStackedMinY(level.dimensionType().minY()) && cameraPos.y >= ONEDIMENSION_WEATHER_MAX_Y) {
            // The state is cleared before cancelling, since the skipped extraction would otherwise
            // leave it as it was.
            renderState.reset();
            ci.cancel();
        }
    }

    @ModifyExpressionValue(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getHeight(Lnet/minecraft/world/level/levelgen/Heightmap$Types;II)I"))
    private int onedimension$clampRainToCamera(int original, @Local(argsOnly = true) ClientLevel level, @Local(argsOnly = true) Vec3 cameraPos) {
        if (StackedExtents.isStackedMinY(level.dimensionType().minY()) && original > ONEDIMENSION_OVERWORLD_CEILING_Y) {
            int cameraY = Mth.floor(cameraPos.y);
            // For example, a heightmap value of 400 with the camera at y 350.7 returns 350.
            // Heights at or below 319 are never changed.
            if (cameraY < ONEDIMENSION_WEATHER_MAX_Y) {
                return cameraY;
            }
        }
        return original;
    }
}

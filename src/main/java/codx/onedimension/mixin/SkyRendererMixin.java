package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SkyRenderer;
import net.minecraft.client.renderer.state.level.SkyRenderState;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SkyRenderer.class)
public class SkyRendererMixin {

    /**
     * In the stacked world the sky box follows the camera height: the End sky from y 320 up, no sky box below
     * y -64, and the dimension's own sky box in between.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onedimension$skyByCameraY(ClientLevel level, float partialTicks, Camera camera, SkyRenderState state, CallbackInfo ci) {
        // Runs at TAIL so it overrides the skybox the vanilla code just chose. Levels whose minY
        // is not -256 keep theirs.
        if (level.dimensionType().minY() != -256) {
            return;
        }
        double y = camera.position().y;
        // The limits match the band lines used elsewhere: 320 is above the overworld band, and
        // below -64 is the Nether band.
        if (y >= Bands.OVERWORLD_CEILING_Y) {
            state.skybox = DimensionType.Skybox.END;
        } else if (y < Bands.OVERWORLD_FLOOR_Y) {
            state.skybox = DimensionType.Skybox.NONE;
        }
    }
}

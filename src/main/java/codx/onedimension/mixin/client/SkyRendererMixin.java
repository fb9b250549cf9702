package codx.onedimension.mixin.client;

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

/**
 * One {@code ClientLevel} spans several bands, so the skybox is chosen from the camera's height
 * every frame. The state is only rewritten where {@link Bands#skyAt} asks for a change.
 */
@Mixin(SkyRenderer.class)
public class SkyRendererMixin {
    /**
     * At TAIL, vanilla has already filled the state; only the skybox is corrected.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void onedimension$skyByCameraY(ClientLevel level, float partialTicks, Camera camera, SkyRenderState state, CallbackInfo ci) {
        var looking = camera.position();
        if (!Bands.isStackedDimension(level)) {
            return;
        }
        var sky = Bands.skyAt(level, looking.y);
        if (sky == Bands.Sky.UNCHANGED) {
            return;
        }
        // Any change other than END clears the skybox to NONE.
        state.skybox = sky == Bands.Sky.END ? DimensionType.Skybox.END : DimensionType.Skybox.NONE;
    }
}

package codx.onedimension.mixin.client;

import codx.onedimension.util.Bands;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Overrides the fog color by the band the camera is in: End fog in the End band, a dark fog
 * above the overworld's ceiling outside any band.
 */
@Mixin(FogRenderer.class)
public class FogRendererMixin {
    /**
     * At TAIL so this overwrites the color vanilla just computed. When neither band case applies,
     * vanilla's color is left as it is.
     */
    @Inject(method = "computeFogColor", at = @At("TAIL"))
    private void onedimension$bandFog(Camera camera, float partialTicks, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector4f dest, CallbackInfo ci) {
        onedimension$applyBandFog(camera, level, dest);
    }

    @Unique
    private static void onedimension$applyBandFog(Camera camera, ClientLevel level, Vector4f dest) {
        if (!Bands.isStackedDimension(level)) {
            return;
        }
        // The camera's height picks the band, not the player's, so the fog matches what is on
        // screen.
        var looking = camera.position();
        ResourceKey<Level> band = Bands.bandDimension(level, looking.y);
        // A null band below the overworld's ceiling matches neither branch and keeps vanilla fog.
        if (band == Level.END) {
            // End fog color.
            dest.set(0.0941f, 0.0745f, 0.0941f, 1f);
        } else if (band == null && looking.y >= Bands.overworldCeilingY(level)) {
            // Above the overworld's ceiling but outside any band: dark fog.
            dest.set(0.05f, 0.045f, 0.07f, 1f);
        }
    }
}

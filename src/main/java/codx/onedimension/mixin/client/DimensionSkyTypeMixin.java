package codx.onedimension.mixin.client;

import codx.onedimension.util.Bands;
import codx.onedimension.util.Bands.Sky;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.DimensionSpecialEffects.SkyType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * On a stacked-dimension world the sky type is chosen by the band at the camera's height: END and
 * NONE bands override the dimension's own sky type, any other band keeps it.
 */
@Mixin(DimensionSpecialEffects.class)
public class DimensionSkyTypeMixin {
    @ModifyReturnValue(method = "skyType", at = @At("RETURN"))
    private SkyType onedimension$skyByCameraY(SkyType original) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        // No client level, or a dimension without bands, keeps the dimension's own sky type.
        if (level == null || !Bands.isStackedDimension(level)) {
            return original;
        }
        Camera camera = minecraft.gameRenderer.getMainCamera();
        // Before the camera is initialized its position is not usable, so the default sky type is
        // kept.
        if (camera == null || !camera.isInitialized()) {
            return original;
        }
        // Uses the camera's height, not an entity's, so the sky follows the viewpoint.
        Sky sky = Bands.skyAt(level, camera.getPosition().y);
        if (sky == Sky.END) {
            return SkyType.END;
        }
        if (sky == Sky.NONE) {
            return SkyType.NONE;
        }
        return original;
    }
}

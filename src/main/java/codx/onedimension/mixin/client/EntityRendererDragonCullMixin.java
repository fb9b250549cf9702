/*
 * Makes the entity renderer's visibility check report false for an ender dragon when the level is
 * a stacked dimension and the camera is below the overworld ceiling. Every other entity, and a
 * dragon seen from at or above the ceiling, falls through to the vanilla check unchanged.
 */
package codx.onedimension.mixin.client;

import codx.onedimension.util.Bands;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * In a stacked dimension the ender dragon is not rendered while the camera is below the
 * overworld's ceiling.
 */
@Mixin(EntityRenderer.class)
public class EntityRendererDragonCullMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void onedimension$hideDragonBelowVoid(Entity entity, Frustum culler, double camX, double camY,
                                                  double camZ, CallbackInfoReturnable<Boolean> cir) {
        // Both tests use the entity's own level. The comparison is strict, so a camera exactly at
        // the ceiling Y still renders the dragon.
        if (entity instanceof EnderDragon && Bands.isStackedDimension(entity.level())
                && camY < Bands.overworldCeilingY(entity.level())) {
            cir.setReturnValue(false);
        }
    }
}

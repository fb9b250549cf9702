package codx.onedimension.mixin;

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
 * Force-cull the {@link EnderDragon} entity in the stacked dimension whenever the camera is below
 * the void floor (Y=320). Injecting {@code shouldRender} directly bypasses the regular frustum checks.
 */
@Mixin(EntityRenderer.class)
public class EntityRendererDragonCullMixin {

	/**
	 * HEAD and returning false skips the frustum test entirely, so the dragon stays hidden even
	 * when in view.
	 */
	@Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
	private void onedimension$hideDragonBelowVoid(Entity entity, Frustum culler, double camX, double camY, double camZ, CallbackInfoReturnable<Boolean> cir) {
		if (!(entity instanceof EnderDragon)) return;
		// At or above Y=320 the dragon renders normally.
		if (camY >= Bands.OVERWORLD_CEILING_Y) return;
		if (entity.level().dimensionType().minY() != -256) return;
		cir.setReturnValue(false);
	}
}

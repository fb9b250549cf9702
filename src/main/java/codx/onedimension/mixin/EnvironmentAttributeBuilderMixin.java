package codx.onedimension.mixin;

import codx.onedimension.util.BandAttributes;
import codx.onedimension.util.Bands;

import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the per-band environment attribute layers to the dimension's {@link EnvironmentAttributeSystem}
 * as it's built.
 *
 * <p>Injects into {@code EnvironmentAttributeSystem.Builder#build()} at HEAD, so our layers are added
 * before the system is built.
 *
 * <p>The level is stashed at {@code addDefaultLayers} time because {@code build()} has no argument.
 */
@Mixin(EnvironmentAttributeSystem.Builder.class)
public abstract class EnvironmentAttributeBuilderMixin {

	@Unique
	private @Nullable Level onedimension$level;

	@Inject(method = "addDefaultLayers", at = @At("HEAD"))
	private void onedimension$captureLevel(Level level, CallbackInfoReturnable<EnvironmentAttributeSystem.Builder> cir) {
		// Kept on this builder instance; a builder that never called addDefaultLayers leaves it
		// null.
		onedimension$level = level;
	}

	/**
	 * HEAD so the band layers are added before build() assembles the system.
	 */
	@Inject(method = "build", at = @At("HEAD"))
	private void onedimension$addBandLayers(CallbackInfoReturnable<EnvironmentAttributeSystem> cir) {
		Level level = onedimension$level;
		// A null level or a non-stacked dimension gets no band layers.
		if (level == null || !Bands.isStackedDimension(level)) return;
		BandAttributes.install((EnvironmentAttributeSystem.Builder) (Object) this, level);
	}
}

package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Advancement {@link LocationPredicate} dimension-matching: in the one dimension, the level's
 * dimension is replaced by the band dimension for the checked Y (see
 * {@link Bands#bandDimensionOrOverworld}), so predicates naming vanilla dimensions can match.
 */
@Mixin(LocationPredicate.class)
public class LocationPredicateMixin {

	/**
	 * ordinal 1 picks the second double argument, the y of (x, y, z).
	 */
	@ModifyExpressionValue(
		method = "matches(Lnet/minecraft/server/level/ServerLevel;DDD)Z",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;dimension()Lnet/minecraft/resources/ResourceKey;")
	)
	private ResourceKey<Level> onedimension$bandDimension(
		ResourceKey<Level> original,
		@Local(argsOnly = true) ServerLevel level,
		@Local(argsOnly = true, ordinal = 1) double y
	) {
		// Outside the one dimension the real dimension key is matched as before.
		if (!Bands.isOneDimension(level)) return original;
		// The band key depends only on y; x and z play no part.
		return Bands.bandDimensionOrOverworld(y);
	}
}

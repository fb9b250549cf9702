package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Enforces build limits: refuses block-item placement at Y positions where {@link Bands#buildingBlockedAt}
 * reports building as blocked.
 *
 * <p>Hook: {@code BlockItem.place(BlockPlaceContext)} — the entry point for any block placed via item
 * use. We inject at HEAD and cancel with {@link InteractionResult#FAIL} if the clicked position's Y is
 * blocked.
 *
 * <p>Note: this catches only block-item placements. Programmatic level sets ({@code Level.setBlock})
 * bypass it.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemBuildLimitMixin {

	/**
	 * Injected at HEAD with cancellable: setting FAIL skips the whole place body, so no block is
	 * set.
	 */
	@Inject(method = "place", at = @At("HEAD"), cancellable = true)
	private void onedimension$buildLimit(BlockPlaceContext placeContext, CallbackInfoReturnable<InteractionResult> cir) {
		// Only the Y of the clicked position is tested; X and Z never affect the limit.
		if (Bands.buildingBlockedAt(placeContext.getLevel(), placeContext.getClickedPos().getY())) {
			cir.setReturnValue(InteractionResult.FAIL);
		}
	}
}

package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EndPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.EndPlatformFeature;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Inside the stacked dimension, end portals keep players within the dimension:
 *
 * <ol>
 *     <li><b>Credits.</b> A player entering an end portal in the End band (Y &ge; 1008) who hasn't
 *         seen the credits gets them shown.</li>
 *     <li><b>Intra-dimension warp.</b> {@code getPortalDestination} is overridden:
 *         <ul>
 *             <li>From an End band portal → the respawn point.</li>
 *             <li>From any lower portal → the vanilla End spawn point shifted up into the End band,
 *                 with an end platform created there.</li>
 *         </ul>
 *     </li>
 * </ol>
 */
@Mixin(EndPortalBlock.class)
public class EndPortalBlockMixin {

	/** Base Y of the End band; also the offset applied to the vanilla End spawn point. */
	private static final int ONEDIMENSION_END_OFFSET = 1008;

	/**
	 * HEAD so the credits show before vanilla portal handling; cancelling skips that handling for
	 * this contact.
	 */
	@Inject(method = "entityInside", at = @At("HEAD"), cancellable = true)
	private void onedimension$endCredits(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier, boolean isPrecise, CallbackInfo ci) {
		if (level.isClientSide()) return;
		if (!(level instanceof ServerLevel serverLevel)) return;
		// A stacked minY is how the stacked dimension is recognised; other dimensions keep vanilla
		// behavior.
		if (!StackedExtents.isStackedMinY(serverLevel.dimensionType().minY())) return;

		// portal in the End band.
		if (pos.getY() >= ONEDIMENSION_END_OFFSET && entity instanceof ServerPlayer player) {
			// If the entity cannot use a portal now, or credits were already seen, vanilla
			// handling runs unchanged.
			if (entity.canUsePortal(false) && !player.seenCredits) {
				player.showEndCredits();
				ci.cancel();
			}
		}
	}

	@Inject(method = "getPortalDestination", at = @At("HEAD"), cancellable = true)
	private void onedimension$intraDimensionWarp(ServerLevel currentLevel, Entity entity, BlockPos portalEntryPos, CallbackInfoReturnable<TeleportTransition> cir) {
		if (!StackedExtents.isStackedMinY(currentLevel.dimensionType().minY())) return;
		// Entry Y at or above 1008 counts as the End band, the same bound the credits check uses.
		boolean fromEnd = portalEntryPos.getY() >= ONEDIMENSION_END_OFFSET;

		if (fromEnd) {
			// End portal in the End band → respawn point.
			LevelData.RespawnData respawn = currentLevel.getRespawnData();
			// Players use their own respawn lookup; other entities get the level's respawn point,
			// adjusted for the entity.
			if (entity instanceof ServerPlayer player) {
				cir.setReturnValue(player.findRespawnPositionAndUseSpawnBlock(false, TeleportTransition.DO_NOTHING));
			} else {
				Vec3 spawnPos = Vec3.atBottomCenterOf(entity.adjustSpawnLocation(currentLevel, respawn.pos()));
				cir.setReturnValue(new TeleportTransition(
					currentLevel,
					spawnPos,
					Vec3.ZERO,
					respawn.yaw(),
					respawn.pitch(),
					Relative.union(Relative.DELTA, Relative.ROTATION),
					TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET)
				));
			}
		} else {
			// End portal below the End band → End spawn platform in the End band.
			BlockPos arrivalVanillaPos = ServerLevel.END_SPAWN_POINT.offset(0, ONEDIMENSION_END_OFFSET, 0);
			// The vanilla End spawn point raised by 1008: a spawn at Y=y arrives at Y=y+1008.
			Vec3 spawnPos = Vec3.atBottomCenterOf(arrivalVanillaPos);
			// The platform is built one block under the arrival point so the entity lands on it.
			EndPlatformFeature.createEndPlatform(currentLevel, BlockPos.containing(spawnPos).below(), true);
			// DELTA keeps momentum and X_ROT keeps the entity's pitch; yaw is set absolutely to
			// west.
			Set<Relative> relatives = Relative.union(Relative.DELTA, Set.of(Relative.X_ROT));
			if (entity instanceof ServerPlayer) {
				// Players arrive one block lower than other entities.
				spawnPos = spawnPos.subtract(0.0D, 1.0D, 0.0D);
			}
			cir.setReturnValue(new TeleportTransition(
				currentLevel,
				spawnPos,
				Vec3.ZERO,
				Direction.WEST.toYRot(),
				0.0F,
				relatives,
				TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET)
			));
		}
	}
}

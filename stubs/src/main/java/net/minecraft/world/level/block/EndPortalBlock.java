// Stand-in for Minecraft's net.minecraft.world.level.block.EndPortalBlock (plain: to the End platform, or back to spawn).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.EndPlatformFeature;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class EndPortalBlock {
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                             InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        // Teleports at once; Minecraft instead marks the entity as inside the portal and, for a
        // player in the End who has not seen the credits, shows them.
        if (level instanceof ServerLevel serverLevel && !level.isClientSide() && entity.canUsePortal(false)) {
            TeleportTransition transition = getPortalDestination(serverLevel, entity, pos);
            if (transition != null) {
                entity.teleport(transition);
            }
        }
    }

    /** Null when the server lacks the target level. */
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos portalEntryPos) {
        boolean fromEnd = level.dimension() == Level.END;
        ServerLevel target = level.getServer() == null ? null
                : level.getServer().getLevel(fromEnd ? Level.OVERWORLD : Level.END);
        if (target == null) {
            return null;
        }
        if (fromEnd && entity instanceof ServerPlayer player) {
            return player.findRespawnPositionAndUseSpawnBlock(false, TeleportTransition.DO_NOTHING);
        }
        BlockPos pos = fromEnd ? target.getRespawnData().pos() : ServerLevel.END_SPAWN_POINT;
        if (!fromEnd) {
            EndPlatformFeature.createEndPlatform(target, pos.below(), true);
        }
        return new TeleportTransition(target, Vec3.atBottomCenterOf(pos), Vec3.ZERO, 0.0F, 0.0F, Relative.DELTA,
                TeleportTransition.PLAY_PORTAL_SOUND);
    }
}

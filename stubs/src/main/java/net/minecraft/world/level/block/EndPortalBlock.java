// Stand-in for Minecraft's net.minecraft.world.level.block.EndPortalBlock (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.EndPlatformFeature;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.Vec3;

/** The End portal: an entity inside it is sent to the End, or from the End to the respawn point, at once. */
public class EndPortalBlock {

    /** Contact with the portal: on the server, an entity that may use portals is teleported to the destination. */
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity,
                             InsideBlockEffectApplier effectApplier, boolean isPrecise) {
        if (level instanceof ServerLevel serverLevel && !level.isClientSide() && entity.canUsePortal(false)) {
            TeleportTransition transition = getPortalDestination(serverLevel, entity, pos);
            if (transition != null) {
                entity.teleport(transition);
            }
        }
    }

    /**
     * From the End: a player to its respawn point, another entity to the overworld's respawn point. From
     * elsewhere: the End's arrival platform (built at once). Null when the server lacks the target level.
     */
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos portalEntryPos) {
        MinecraftServer server = level.getServer();
        boolean fromEnd = level.dimension() == Level.END;
        ServerLevel target = server == null ? null : server.getLevel(fromEnd ? Level.OVERWORLD : Level.END);
        if (target == null) {
            return null;
        }
        TeleportTransition.PostTeleportTransition after =
                TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET);
        if (fromEnd) {
            if (entity instanceof ServerPlayer player) {
                return player.findRespawnPositionAndUseSpawnBlock(false, TeleportTransition.DO_NOTHING);
            }
            LevelData.RespawnData respawn = target.getRespawnData();
            Vec3 spawnPos = Vec3.atBottomCenterOf(entity.adjustSpawnLocation(target, respawn.pos()));
            return new TeleportTransition(target, spawnPos, Vec3.ZERO, respawn.yaw(), respawn.pitch(),
                    Relative.union(Relative.DELTA, Relative.ROTATION), after);
        }
        Vec3 spawnPos = Vec3.atBottomCenterOf(ServerLevel.END_SPAWN_POINT);
        EndPlatformFeature.createEndPlatform(target, ServerLevel.END_SPAWN_POINT.below(), true);
        return new TeleportTransition(target, spawnPos, Vec3.ZERO, Direction.WEST.toYRot(), 0.0F,
                Relative.union(Relative.DELTA, Set.of(Relative.X_ROT)), after);
    }
}

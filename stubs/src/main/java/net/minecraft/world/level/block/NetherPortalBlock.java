// Stand-in for Minecraft's net.minecraft.world.level.block.NetherPortalBlock (plain: only what One Dimension uses).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * The Nether portal: overworld x/z divided by 8 into the Nether, Nether x/z times 8 back. No portal is searched
 * for or built; the last exit search (its target and whether it could create a portal) is recorded.
 */
public class NetherPortalBlock {
    /** Where the last exit search aimed (null before any). */
    public BlockPos lastApproximateExitPos;
    /** Whether the last exit search was allowed to create a portal. */
    public boolean lastCreatePortal;

    /** The exit for an entity in this portal; null when the server lacks the target level. */
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos portalEntryPos) {
        MinecraftServer server = level.getServer();
        boolean toNether = level.dimension() != Level.NETHER;
        ServerLevel target = server == null ? null : server.getLevel(toNether ? Level.NETHER : Level.OVERWORLD);
        if (target == null) {
            return null;
        }
        double scale = toNether ? 1.0 / 8.0 : 8.0;
        WorldBorder border = target.getWorldBorder();
        BlockPos approximateExitPos = border.clampToBounds(entity.getX() * scale, entity.getY(),
                entity.getZ() * scale);
        return getExitPortal(target, entity, portalEntryPos, approximateExitPos, toNether, border);
    }

    /** Plain: a transition to the approximate exit position, keeping velocity and rotation. */
    protected TeleportTransition getExitPortal(ServerLevel level, Entity entity, BlockPos portalEntryPos,
                                               BlockPos approximateExitPos, boolean createPortal,
                                               WorldBorder border) {
        this.lastApproximateExitPos = approximateExitPos;
        this.lastCreatePortal = createPortal;
        return new TeleportTransition(level, Vec3.atBottomCenterOf(approximateExitPos), Vec3.ZERO, 0.0F, 0.0F,
                Relative.union(Relative.DELTA, Relative.ROTATION),
                TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET));
    }
}

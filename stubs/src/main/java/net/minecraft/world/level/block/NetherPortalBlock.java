// Stand-in for Minecraft's net.minecraft.world.level.block.NetherPortalBlock (plain: x/z scaled by 8, no portal built).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class NetherPortalBlock {
    /** Whether the last exit search could create a portal. */
    public boolean lastCreatePortal;

    /** Null when the server lacks the target level. */
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos portalEntryPos) {
        boolean toNether = level.dimension() != Level.NETHER;
        ServerLevel target = level.getServer() == null ? null
                : level.getServer().getLevel(toNether ? Level.NETHER : Level.OVERWORLD);
        if (target == null) {
            return null;
        }
        double scale = toNether ? 1.0 / 8.0 : 8.0;
        WorldBorder border = target.getWorldBorder();
        BlockPos exit = border.clampToBounds(entity.getX() * scale, entity.getY(), entity.getZ() * scale);
        return getExitPortal(target, entity, portalEntryPos, exit, toNether, border);
    }

    // NetherPortalBlockMixin shadows this: to the approximate exit, keeping velocity and rotation.
    protected TeleportTransition getExitPortal(ServerLevel level, Entity entity, BlockPos portalEntryPos,
                                               BlockPos approximateExitPos, boolean createPortal,
                                               WorldBorder border) {
        this.lastCreatePortal = createPortal;
        return new TeleportTransition(level, Vec3.atBottomCenterOf(approximateExitPos), Vec3.ZERO, 0.0F, 0.0F,
                Relative.union(Relative.DELTA, Relative.ROTATION), TeleportTransition.PLAY_PORTAL_SOUND);
    }
}

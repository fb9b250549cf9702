package codx.onedimension.mixin;

import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NetherPortalBlock.class)
public abstract class NetherPortalBlockMixin {

    private static final int ONEDIMENSION_NETHER_BAND_Y = -128; // exit search height in the Nether band
    private static final int ONEDIMENSION_OVERWORLD_Y = 64; // exit search height in the overworld band
    private static final double ONEDIMENSION_NETHER_SCALE = 8.0;

    @Shadow
    protected abstract TeleportTransition getExitPortal(ServerLevel currentLevel, Entity entity, BlockPos portalEntryPos, BlockPos approximateExitPos, boolean createPortal, WorldBorder border);

    /**
     * Portals in the stacked world warp within the same level: below y -64 counts as the Nether band and maps
     * x/z by 8 towards the overworld band, otherwise by 1/8 towards the Nether band. A new portal may only be
     * created on the way into the Nether band.
     */
    @Inject(method = "getPortalDestination", at = @At("HEAD"), cancellable = true)
    private void onedimension$inDimensionWarp(ServerLevel currentLevel, Entity entity, BlockPos portalEntryPos, CallbackInfoReturnable<TeleportTransition> cir) {
        // Any other level keeps the vanilla cross-dimension destination.
        if (!StackedExtents.isStackedMinY(currentLevel.dimensionType().minY())) {
            return;
        }
        // The band line is y -64: an entry portal at y -65 or lower is in the Nether band, and y
        // -64 counts as overworld.
        boolean inNether = portalEntryPos.getY() < Bands.OVERWORLD_FLOOR_Y;
        double scale = inNether ? ONEDIMENSION_NETHER_SCALE : 1.0 / ONEDIMENSION_NETHER_SCALE;
        int exitY = inNether ? ONEDIMENSION_OVERWORLD_Y : ONEDIMENSION_NETHER_BAND_Y;
        WorldBorder border = currentLevel.getWorldBorder();
        // Example: leaving the Nether band at x 100, z -40 aims for x 800, z -320 at y 64. Going
        // the other way, x 800 gives x 100 at y -128. The border clamp keeps the target inside the
        // world.
        BlockPos approximateExitPos = border.clampToBounds(entity.getX() * scale, exitY, entity.getZ() * scale);
        // The exit stays in currentLevel. Only the target position changes between bands.
        cir.setReturnValue(this.getExitPortal(currentLevel, entity, portalEntryPos, approximateExitPos, !inNether, border));
    }
}

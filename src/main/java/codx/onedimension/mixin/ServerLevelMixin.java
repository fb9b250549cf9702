/*
 * Moves the dragon-fight origin that the ServerLevel constructor passes to the dragon fight's init
 * call. In a level whose minY marks the stacked world, the origin becomes (0, 1008, 0). Any other
 * level keeps the original position.
 */
package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(ServerLevel.class)
public class ServerLevelMixin {

    private static final int ONEDIMENSION_END_OFFSET = 1008;

    /**
     * Moves the dragon-fight origin up to the End band's floor in the stacked world.
     */
    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/dimension/end/EnderDragonFight;init(Lnet/minecraft/server/level/ServerLevel;JLnet/minecraft/core/BlockPos;)V"), index = 2)
    private BlockPos onedimension$offsetDragonFightOrigin(BlockPos original) {
        if (StackedExtents.isStackedMinY(((ServerLevel) (Object) this).dimensionType().minY())) {
            // x and z are set to 0, so any horizontal part of the original origin is discarded.
            return new BlockPos(0, ONEDIMENSION_END_OFFSET, 0);
        }
        return original;
    }
}

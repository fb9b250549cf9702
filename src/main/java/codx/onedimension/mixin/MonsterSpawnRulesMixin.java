package codx.onedimension.mixin;

import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
public class MonsterSpawnRulesMixin {

    /**
     * Inside the End band, only block light decides whether it is dark enough for hostile spawns. Keyed to the
     * stacked world's minY so other dimensions keep the vanilla rules.
     */
    @Inject(method = "isDarkEnoughToSpawn", at = @At("HEAD"), cancellable = true)
    private static void onedimension$endBandSpawns(ServerLevelAccessor level, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        // Only the stacked world (a stacked minY) at y 1008 or higher, the End band floor, is handled
        // here; every other position falls through to the vanilla check.
        if (StackedExtents.isStackedMinY(level.dimensionType().minY()) && pos.getY() >= Bands.END_FLOOR_Y) {
            // Any block light at all prevents the spawn, and sky light plays no part. A position
            // with block light 0 counts as dark enough.
            cir.setReturnValue(level.getBrightness(LightLayer.BLOCK, pos) <= 0);
        }
    }
}

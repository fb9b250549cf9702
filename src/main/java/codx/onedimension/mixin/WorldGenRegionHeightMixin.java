package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;
import codx.onedimension.worldgen.StackedExtents;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * While the stacked generator decorates a band, a height above the active
 * band's ceiling is rescanned downward from that ceiling to the band floor, so
 * feature placement lands on the band's own surface instead of on higher bands.
 */
@Mixin(WorldGenRegion.class)
public abstract class WorldGenRegionHeightMixin {
    @ModifyReturnValue(method = "getHeight", at = @At("RETURN"))
    private int onedimension$bandAwareHeight(int original, Heightmap.Types type, int x, int z) {
        WorldGenRegion self = (WorldGenRegion) (Object) this;
        // Only changes heights while the stacked generator is decorating and only in regions whose
        // minimum Y is the stacked dimension's; every other call returns the vanilla value
        // unchanged.
        if (!StackedChunkGenerator.isDecorating() || !StackedExtents.isStackedMinY(self.getMinY())) {
            return original;
        }
        // Height is the Y one above the top opaque block, so original - 1 is that block; the
        // ceiling is exclusive, so with ceiling 320 original 320 is kept and 321 is rescanned.
        int ceiling = StackedChunkGenerator.activeBandCeilingY();
        // Surface already inside the band: keep the vanilla result.
        if (original - 1 < ceiling) {
            return original;
        }
        // Surface above the band: scan down from its top block to the band floor.
        int floor = StackedChunkGenerator.activeBandFloorY();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = ceiling - 1; y >= floor; y--) {
            // The same predicate as the requested heightmap type is used, so the rescan counts the
            // same blocks as solid that vanilla does.
            if (type.isOpaque().test(self.getBlockState(pos.set(x, y, z)))) {
                // Plus one to keep the heightmap convention of the first free Y.
                return y + 1;
            }
        }
        // A column with nothing opaque in the band reports the band floor.
        return floor;
    }
}

package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Gives the stacked world its vertical extents. StackedExtents.rewriteFor decides from the stored
 * min_y, height and logical height whether this dimension type is a stacked one and which extents
 * to report instead; everything else is returned untouched.
 */
@Mixin(DimensionType.class)
public abstract class DimensionTypeExtentsMixin {

    /**
     * These are the raw stored fields, not the overridden accessors, so the rewrite is always
     * decided from the loaded values.
     */
    @Shadow @Final private int minY;
    @Shadow @Final private int height;
    @Shadow @Final private int logicalHeight;

    @Unique
    private StackedExtents onedimension$preset() {
        // This is recomputed on every accessor call. A null result means the type is not stacked
        // and the original value passes through.
        return StackedExtents.rewriteFor(this.minY, this.height, this.logicalHeight);
    }

    @ModifyReturnValue(method = "minY", at = @At("RETURN"))
    private int onedimension$minY(int original) {
        StackedExtents preset = onedimension$preset();
        return preset == null ? original : preset.minY();
    }

    @ModifyReturnValue(method = "height", at = @At("RETURN"))
    private int onedimension$height(int original) {
        StackedExtents preset = onedimension$preset();
        return preset == null ? original : preset.height();
    }

    @ModifyReturnValue(method = "logicalHeight", at = @At("RETURN"))
    private int onedimension$logicalHeight(int original) {
        StackedExtents preset = onedimension$preset();
        return preset == null ? original : preset.logicalHeight();
    }
}

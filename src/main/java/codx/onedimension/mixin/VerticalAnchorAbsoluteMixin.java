package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.world.level.levelgen.VerticalAnchor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(VerticalAnchor.Absolute.class)
public class VerticalAnchorAbsoluteMixin {

    /**
     * Absolute vertical anchors are shifted by the stacked generator's offset for the structure being placed.
     */
    @ModifyReturnValue(method = "resolveY", at = @At("RETURN"))
    private int onedimension$bandAbsoluteY(int original) {
        // This runs for every absolute anchor in every world. Whatever structureAbsoluteYOffset
        // returns is added with no other check.
        return original + StackedChunkGenerator.structureAbsoluteYOffset();
    }
}

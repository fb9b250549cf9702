/*
 * Rewrites the cave start returned by the world map's CaveStartCalculator through
 * XaeroBandMaps.caveStart, matching the minimap's getCaving hook.
 */
package codx.onedimension.mixin.client;

import codx.onedimension.util.XaeroBandMaps;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Adjusts Xaero's World Map cave start for the band at the given height via {@link XaeroBandMaps}.
 */
@Pseudo
@Mixin(targets = "xaero.map.misc.CaveStartCalculator", remap = false)
public abstract class XaeroWorldMapCaveStartMixin {

    /**
     * The level and the second double argument (ordinal 1) come from the method's own arguments.
     * With require = 0 the hook is skipped silently if getCaving isn't found.
     */
    @ModifyReturnValue(method = "getCaving", at = @At("RETURN"), require = 0)
    private int onedimension$bandCaveStart(int original, @Local(argsOnly = true) Level level, @Local(argsOnly = true, ordinal = 1) double y) {
        return XaeroBandMaps.caveStart(original, level, y);
    }
}

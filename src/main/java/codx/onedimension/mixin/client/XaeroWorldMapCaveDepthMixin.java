/*
 * Passes the depth returned by MapProcessor's cave-mode config getter through
 * XaeroBandMaps.caveDepth, the same call the minimap's writeTile hook uses, so both maps agree.
 * With require = 0, a missing target leaves the value untouched.
 */
package codx.onedimension.mixin.client;

import codx.onedimension.util.XaeroBandMaps;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Adjusts Xaero's World Map cave mode depth per band via {@link XaeroBandMaps}.
 */
@Pseudo
@Mixin(targets = "xaero.map.MapProcessor", remap = false)
public abstract class XaeroWorldMapCaveDepthMixin {

    @ModifyReturnValue(method = "getCaveModeDepthConfig", at = @At("RETURN"), require = 0)
    private int onedimension$bandCaveDepth(int original) {
        return XaeroBandMaps.caveDepth(original);
    }
}

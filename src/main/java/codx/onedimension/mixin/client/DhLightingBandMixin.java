package codx.onedimension.mixin.client;

import codx.onedimension.util.DhBandLight;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Distant Horizons bakes skylight down from a single top for the whole column. For stacked-band
 * dimensions the data points it reads are handed to {@link DhBandLight} so each band gets skylight
 * at its own ceiling instead.
 */
@Pseudo
@Mixin(targets = "com.seibel.distanthorizons.core.generation.DhLightingEngine", remap = false)
public abstract class DhLightingBandMixin {

    /**
     * require = 0 lets the game start when this field read isn't found in the installed Distant
     * Horizons; skylight is then baked from the column top as before.
     */
    @ModifyExpressionValue(method = "bakeDataSourceSkyLight", at = @At(value = "FIELD",
        opcode = Opcodes.GETFIELD,
        target = "Lcom/seibel/distanthorizons/core/dataObjects/fullData/sources/FullDataSourceV2;dataPoints:[Lit/unimi/dsi/fastutil/longs/LongArrayList;"),
        require = 0)
    private LongArrayList[] onedimension$bandSkyLight(LongArrayList[] original,
                                                      @Local(argsOnly = true) int maxSkyLight) {
        // maxSkyLight is the bake method's own argument, so each band ceiling gets the same peak
        // skylight the original pass would use.
        return DhBandLight.skyAtBandCeilings(original, maxSkyLight);
    }
}

/*
 * Routes two minimap values through XaeroBandMaps: the cave start that getCaving returns, and the
 * cave map depth field as writeTile reads it. Both injections use require = 0, so a missing target
 * leaves the minimap's own values in place.
 */
package codx.onedimension.mixin.client;

import codx.onedimension.util.XaeroBandMaps;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.level.Level;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Xaero's Minimap counterpart of {@link XaeroWorldMapCaveStartMixin} and
 * {@link XaeroWorldMapCaveDepthMixin}: cave start and cave depth are adjusted per band by
 * {@link XaeroBandMaps}.
 */
@Pseudo
@Mixin(targets = "xaero.common.minimap.write.MinimapWriter", remap = false)
public abstract class XaeroMinimapCaveStartMixin {

    /**
     * The level and the second double argument (ordinal 1) are passed on, so the start can depend
     * on the band at that height.
     */
    @ModifyReturnValue(method = "getCaving", at = @At("RETURN"), require = 0)
    private int onedimension$bandCaveStart(int original, @Local(argsOnly = true) Level level, @Local(argsOnly = true, ordinal = 1) double y) {
        return XaeroBandMaps.caveStart(original, level, y);
    }

    /**
     * Only this read inside writeTile is changed; the stored field keeps its value.
     */
    @ModifyExpressionValue(method = "writeTile", at = @At(value = "FIELD",
        opcode = Opcodes.GETFIELD,
        target = "Lxaero/common/minimap/write/MinimapWriter;loadingCaveMapsDepth:I"),
        require = 0)
    private int onedimension$bandCaveDepth(int original) {
        return XaeroBandMaps.caveDepth(original);
    }
}

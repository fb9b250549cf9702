package codx.onedimension.mixin.client;

import codx.onedimension.util.Bands;

import java.lang.reflect.Constructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shader packs are keyed by dimension id. In a stacked dimension this reports the End id when the
 * camera is at or above the overworld's ceiling and the Nether id when it is below the overworld's
 * floor, so packs pick the matching shaders per band.
 *
 * <p>The ids are built reflectively from the class Iris returns. {@code @Pseudo} keeps the mixin
 * inert when Iris isn't present, and a reflection failure logs once and disables it.
 */
@Pseudo
@Mixin(targets = "net.irisshaders.iris.Iris", remap = false)
public abstract class IrisCurrentDimensionMixin {

    @Unique
    private static final Logger ONEDIMENSION_LOG = LoggerFactory.getLogger("OneDimension");

    /**
     * Both ids are cached for one id class and rebuilt when Iris returns a different class.
     * volatile so a write is seen by any thread calling the hook.
     */
    @Unique
    private static volatile Object onedimension$netherId;
    @Unique
    private static volatile Object onedimension$endId;
    /**
     * Set once a reflective build fails. After that the hook never changes Iris's return value
     * again.
     */
    @Unique
    private static volatile boolean onedimension$broken;

    @Inject(method = "getCurrentDimension", at = @At("RETURN"), cancellable = true, require = 0, remap = false)
    private static void onedimension$bandShaderDimension(CallbackInfoReturnable<Object> cir) {
        if (onedimension$broken) {
            return;
        }
        var mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null || !Bands.isStackedDimension(level)) {
            return;
        }
        var original = cir.getReturnValue();
        if (original == null) {
            return;
        }
        // The camera's position, not the player's: a third-person camera can sit across a band
        // boundary the player hasn't reached yet.
        var looking = mc.gameRenderer.mainCamera().position();
        // At or above the ceiling gives End, below the floor gives Nether. In between is null,
        // which keeps Iris's own id.
        var end = looking.y >= Bands.overworldCeilingY(level) ? Boolean.TRUE
            : looking.y < Bands.overworldFloorY(level) ? Boolean.FALSE
            : null;
        if (end == null) {
            return;
        }
        // The id type comes from Iris's own return value, so the replacement is an instance of the
        // same class.
        if (!onedimension$ensureIds(original.getClass())) {
            return;
        }
        cir.setReturnValue(end ? onedimension$endId : onedimension$netherId);
    }

    @Unique
    private static boolean onedimension$ensureIds(Class<?> idClass) {
        // Only the End id is checked because the Nether id is written first. A visible End id
        // therefore implies a Nether id from the same build.
        Object cached = onedimension$endId;
        if (cached != null && cached.getClass() == idClass) {
            return true;
        }
        try {
            // Needs a public constructor taking two Strings. Any other shape throws here and
            // disables the feature for the session.
            Constructor<?> ctor = idClass.getConstructor(String.class, String.class);
            onedimension$netherId = ctor.newInstance("minecraft", "the_nether");
            onedimension$endId = ctor.newInstance("minecraft", "the_end");
            return true;
        } catch (ReflectiveOperationException e) {
            onedimension$broken = true;
            ONEDIMENSION_LOG.warn("Could not build per-band shader dimension ids from {}; shader packs will use their Overworld shaders in every band", idClass.getName(), e);
            return false;
        }
    }
}

package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Seeds Biolith for the stacked world. For a level driven by the stacked generator, Biolith's
 * handleWorldStarting is run three times: once treating the level as the overworld, once as the
 * nether and once as the end, so the biome placements of all three dimensions are seeded. The
 * dimension checks inside handleWorldStarting are answered according to the current pass.
 *
 * After the passes, each child biome source is tagged with its own dimension type so Biolith
 * can tell the bands apart.
 */
@Pseudo
@Mixin(targets = "com.terraformersmc.biolith.impl.biome.BiomeCoordinator", remap = false)
public abstract class BiolithBiomeCoordinatorMixin {

    @Unique private static final Logger ONEDIMENSION_LOG = LoggerFactory.getLogger("OneDimension");

    /** 0 = pretend overworld, 1 = nether, 2 = end. */
    @Unique private static final ThreadLocal<Integer> onedimension$seedPass = ThreadLocal.withInitial(() -> 0);

    /** True once the dimension checks inside handleWorldStarting have been reached, i.e. the
     * injections below are actually wired into this Biolith version. */
    @Unique private static volatile boolean onedimension$spoofWired = false;

    @Shadow(remap = false)
    public static void handleWorldStarting(ServerLevel world) {
        // Never runs. Mixin points calls at Biolith's own handleWorldStarting, so the call below
        // re-enters the real method.
        throw new AssertionError();
    }

    // ----- dimension checks answered according to the current pass -----

    @ModifyExpressionValue(method = "handleWorldStarting", require = 0,
            at = @At(value = "INVOKE", ordinal = 0, target = "Ljava/lang/Object;equals(Ljava/lang/Object;)Z"))
    private static boolean onedimension$dispatchEnd(boolean original, @Local(argsOnly = true) ServerLevel level) {
        // This is set by any level that reaches the first check, stacked or not. The extra passes
        // are only attempted once it has been seen.
        onedimension$spoofWired = true;
        // Non-stacked levels keep Biolith's own answer at every check.
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator)) return original;
        return onedimension$seedPass.get() == 2;
    }

    @ModifyExpressionValue(method = "handleWorldStarting", require = 0,
            at = @At(value = "INVOKE", ordinal = 1, target = "Ljava/lang/Object;equals(Ljava/lang/Object;)Z"))
    private static boolean onedimension$dispatchNether(boolean original, @Local(argsOnly = true) ServerLevel level) {
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator)) return original;
        return onedimension$seedPass.get() == 1;
    }

    @ModifyExpressionValue(method = "handleWorldStarting", require = 0,
            at = @At(value = "INVOKE", ordinal = 2, target = "Ljava/lang/Object;equals(Ljava/lang/Object;)Z"))
    private static boolean onedimension$dispatchOverworld(boolean original, @Local(argsOnly = true) ServerLevel level) {
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator)) return original;
        return onedimension$seedPass.get() == 0;
    }

    // ----- after the overworld pass: run the nether + end passes, then reset -----

    @Inject(method = "handleWorldStarting", at = @At("TAIL"), require = 0)
    private static void onedimension$seedRemainingBands(ServerLevel level, CallbackInfo ci) {
        // This runs at the end of every pass, including the nested ones started below.
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator generator)) return;
        // Without the dimension-check injections the extra passes would only repeat the same work.
        if (!onedimension$spoofWired) return;
        // The passes chain by recursion. Pass 0 starts pass 1, whose tail starts pass 2, and pass
        // 2 stops.
        int pass = onedimension$seedPass.get();
        if (pass >= 2) return;
        onedimension$seedPass.set(pass + 1);
        try {
            handleWorldStarting(level);
        } finally {
            // Only the outermost call (pass 0) resets and tags. Doing it in finally means a
            // throwing pass still leaves the thread at pass 0 for the next world start.
            if (pass == 0) {
                onedimension$seedPass.remove();
                onedimension$tagChildSources(generator);
                ONEDIMENSION_LOG.info("Seeded Biolith's Overworld/Nether/End biome placements for the stacked dimension");
            }
        }
    }

    /**
     * Tag each child biome source with its real dimension type so Biolith places the
     * Overworld/Nether replacements inside the matching stacked bands. Biolith versions without
     * the setter only get a log message.
     */
    @Unique
    private static void onedimension$tagChildSources(StackedChunkGenerator generator) {
        // The overworld child is always tagged. Nether and end children may be null and are then
        // skipped.
        onedimension$tag(generator.overworldChild().getBiomeSource(), BuiltinDimensionTypes.OVERWORLD);
        if (generator.netherChild() != null) onedimension$tag(generator.netherChild().getBiomeSource(), BuiltinDimensionTypes.NETHER);
        if (generator.endChild() != null) onedimension$tag(generator.endChild().getBiomeSource(), BuiltinDimensionTypes.END);
    }

    @Unique
    private static void onedimension$tag(BiomeSource source, ResourceKey<DimensionType> type) {
        try {
            // The setter is looked up reflectively because it exists only on some Biolith
            // versions.
            source.getClass().getMethod("biolith$setDimensionType", ResourceKey.class).invoke(source, type);
        } catch (NoSuchMethodException e) {
            ONEDIMENSION_LOG.info("This Biolith version has no per-source dimension tag (pre-3.x); Overworld/Nether biome replacements may not apply inside the stacked bands");
        } catch (ReflectiveOperationException e) {
            ONEDIMENSION_LOG.warn("Could not tag {} with {} for Biolith; its Overworld/Nether biome replacements will not apply in the stacked world", source.getClass().getName(), type, e);
        }
    }
}

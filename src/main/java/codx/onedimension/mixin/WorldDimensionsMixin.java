package codx.onedimension.mixin;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.DimensionIds;
import codx.onedimension.worldgen.ConfiguredStacking;
import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.serialization.Lifecycle;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(WorldDimensions.class)
public class WorldDimensionsMixin {

    private static final Logger ONEDIMENSION_LOG = LoggerFactory.getLogger("OneDimension");
    /** Dimensions an enabled pack hands back to their own level (the bundled unstack packs tag them). */
    private static final TagKey<LevelStem> ONEDIMENSION_UNSTACKED = TagKey.create(Registries.LEVEL_STEM, DimensionIds.modId("unstacked"));

    /**
     * When the overworld stem uses the stacked generator, rebuilds it with the baked nether and end generators
     * as its band children and drops the separate nether and end stems; all other stems are kept as they are.
     *
     * If a datapack replaces the overworld of a save created with the stacked generator, the saved overworld
     * stem is kept and a warning is logged.
     */
    @ModifyReturnValue(method = "bake", at = @At("RETURN"))
    private WorldDimensions.Complete onedimension$foldBandsIntoStack(WorldDimensions.Complete original,
                                                                     @Local(argsOnly = true) Registry<LevelStem> packStems) {
        Registry<LevelStem> baked = original.dimensions();
        LevelStem overworld = baked.getValue(LevelStem.OVERWORLD);
        // Without an overworld stem there is nothing to fold.
        if (overworld == null) {
            return original;
        }
        // This reads the unbaked dimensions of this instance, which hold the stem stored with the
        // save.
        Map<ResourceKey<LevelStem>, LevelStem> saved = ((WorldDimensions) (Object) this).dimensions();
        LevelStem savedOverworld = saved.get(LevelStem.OVERWORLD);
        boolean persistedStacked = savedOverworld != null
                && savedOverworld.generator() instanceof StackedChunkGenerator;
        if (persistedStacked && !(overworld.generator() instanceof StackedChunkGenerator)) {
            // a datapack re-declared minecraft:overworld in a One Dimension save; keep the saved stem
            ONEDIMENSION_LOG.warn("A datapack overrides minecraft:overworld, which would replace the One Dimension world type in this save. "
                    + "Keeping the One Dimension generator.");
            // The saved stem replaces the baked one. Because it then differs from the baked stem,
            // the check below cannot skip the rebuild.
            overworld = savedOverworld;
        }
        if (!(overworld.generator() instanceof StackedChunkGenerator stacked)) {
            return original;
        }
        // A dimension the packs tag keeps its own stem and level; its band stays in the geometry, disabled.
        Set<ResourceKey<LevelStem>> unstacked = new HashSet<>();
        for (Holder<LevelStem> stem : packStems.getTagOrEmpty(ONEDIMENSION_UNSTACKED)) {
            if (stem instanceof Holder.Reference<LevelStem> reference) unstacked.add(reference.key());
        }
        // A baked nether or end stem wins over the generator's current child. Without one, or when the
        // dimension is unstacked, the current child is kept.
        ChunkGenerator netherChild = unstacked.contains(LevelStem.NETHER) ? stacked.netherChild()
                : baked.getOptional(LevelStem.NETHER).map(LevelStem::generator).orElse(stacked.netherChild());
        ChunkGenerator endChild = unstacked.contains(LevelStem.END) ? stacked.endChild()
                : baked.getOptional(LevelStem.END).map(LevelStem::generator).orElse(stacked.endChild());
        // Compared by identity: a stem carrying the very same generator object counts as
        // unchanged.
        boolean replacedNether = netherChild != stacked.netherChild();
        boolean replacedEnd = endChild != stacked.endChild();
        // The rebuild is skipped only when both children are the same objects, nothing is unstacked,
        // the config sets no layout and the overworld stem is the baked one.
        if (!replacedNether && !replacedEnd && unstacked.isEmpty() && OneDimensionConfig.stackingBands() == null
                && overworld == baked.getValue(LevelStem.OVERWORLD)) {
            return original; // nothing to fold
        }
        RegistrationInfo info = new RegistrationInfo(Optional.empty(), Lifecycle.experimental());
        Registry<LevelStem> folded = baked;
        if (overworld != baked.getValue(LevelStem.OVERWORLD)) {
            // The pack's overworld is not folded in either: the saved stem keeps its own overworld band.
            WritableRegistry<LevelStem> withSaved = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.experimental());
            for (ResourceKey<LevelStem> key : baked.registryKeySet()) {
                withSaved.register(key, key.equals(LevelStem.OVERWORLD) ? overworld : baked.getValue(key), info);
            }
            folded = withSaved.freeze();
        }
        // The saved bands, with the pack's generators folded in, in the config's order and gaps when it sets any.
        StackedChunkGenerator rebuilt = new StackedChunkGenerator(ConfiguredStacking.resolve(stacked.entries(), folded));
        for (ResourceKey<LevelStem> stem : unstacked) {
            rebuilt.setBandEnabled(ResourceKey.create(Registries.DIMENSION, stem.identifier()), false);
        }
        if (replacedNether || replacedEnd) {
            // Logged only when a child was replaced, not when only the saved overworld was
            // restored.
            ONEDIMENSION_LOG.info("Datapack dimensions folded into the One Dimension bands: nether={}, end={}. Nether band {}..{}, End band {}..{}.",
                    replacedNether ? "replaced" : "vanilla", replacedEnd ? "replaced" : "vanilla",
                    rebuilt.netherFloorY(), rebuilt.netherCeilingY(), rebuilt.endFloorY(), rebuilt.endCeilingY() - 1);
        }
        // A fresh registry is built, with the overworld first and then the other stems in baked
        // key order. The nether and end stems are dropped because they now live inside the
        // overworld generator, unless they are unstacked.
        WritableRegistry<LevelStem> merged = new MappedRegistry<>(Registries.LEVEL_STEM, Lifecycle.experimental());
        // The overworld keeps its dimension type. Only its generator is swapped.
        merged.register(LevelStem.OVERWORLD, new LevelStem(overworld.type(), rebuilt), info);
        // other dimensions are kept unchanged
        for (ResourceKey<LevelStem> key : baked.registryKeySet()) {
            if (!key.equals(LevelStem.OVERWORLD)
                    && (unstacked.contains(key) || !key.equals(LevelStem.NETHER) && !key.equals(LevelStem.END))) {
                LevelStem stem = baked.getValue(key);
                if (stem != null) {
                    merged.register(key, stem, info);
                }
            }
        }
        // The special world property is always NONE here, whatever the original held.
        return new WorldDimensions.Complete(merged.freeze(), PrimaryLevelData.SpecialWorldProperty.NONE);
    }
}

package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedExtents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.PalettedContainerFactory;
import net.minecraft.world.level.chunk.storage.SerializableChunkData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Save-data migration for the stacked dimension's floor. A chunk whose saved yPos does not match
 * the current floor section was saved with a different geometry, so its stored Heightmaps and
 * PostProcessing are dropped and vanilla recomputes them at the current geometry.
 */
@Mixin(SerializableChunkData.class)
public class SerializableChunkDataHeightmapsMixin {

    @Unique private static final Logger ONEDIMENSION_LOG = LoggerFactory.getLogger("OneDimension");
    @Unique private static boolean onedimension$loggedUpgrade;

    @Inject(method = "parse", at = @At("HEAD"))
    private static void onedimension$dropStaleHeightmaps(LevelHeightAccessor levelHeight, PalettedContainerFactory containerFactory,
                                                         CompoundTag tag, CallbackInfoReturnable<SerializableChunkData> cir) {
        int minY = levelHeight.getMinY();
        if (!StackedExtents.isStackedType(minY, levelHeight.getHeight())) return;
        // A tag without yPos reads as Integer.MIN_VALUE. That never equals a real floor section,
        // so such a chunk is treated as stale.
        int savedMinSection = tag.getIntOr("yPos", Integer.MIN_VALUE);
        // The arithmetic shift floors to the section, e.g. minY -64 gives section -4.
        if (savedMinSection == minY >> 4) return; // already saved at the current floor
        // The notice is logged only for the first stale chunk seen in this run.
        if (!onedimension$loggedUpgrade) {
            onedimension$loggedUpgrade = true;
            ONEDIMENSION_LOG.info("Saved chunks predate the min_y {} dimension floor (saved yPos {}); dropping their stored heightmaps so vanilla recomputes them at the new geometry.", minY, savedMinSection);
        }
        // This runs at the head of parse, so the keys are gone before vanilla reads them and must
        // be rebuilt.
        tag.remove("Heightmaps");
        tag.remove("PostProcessing");
    }
}

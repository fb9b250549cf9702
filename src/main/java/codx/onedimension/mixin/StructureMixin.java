package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Structure.class)
public abstract class StructureMixin {

    @Shadow
    public abstract HolderSet<Biome> biomes();

    /**
     * On the stacked generator, the whole generation-point search runs inside a structure scope opened with this
     * structure's biomes; the scope is closed again whether the search returns or throws.
     */
    @WrapMethod(method = "findValidGenerationPoint")
    private Optional<Structure.GenerationStub> onedimension$bandAwareGenerationPoint(Structure.GenerationContext context, Operation<Optional<Structure.GenerationStub>> original) {
        // Without the finally, a search that throws would leave this structure's scope open for
        // the next structure on the same generator.
        if (context.chunkGenerator() instanceof StackedChunkGenerator stacked) {
            stacked.beginStructure(this.biomes());
            try {
                return original.call(context);
            } finally {
                stacked.endStructure();
            }
        }
        // Any other generator gets the unchanged search with no scope opened.
        return original.call(context);
    }
}

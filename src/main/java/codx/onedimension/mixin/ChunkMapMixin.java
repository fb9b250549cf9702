package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the ChunkMap is fully constructed we know the level and generator, so we can call
 * {@link StackedChunkGenerator#initChildRandomStates} with the noise registry, seed and
 * paletted-container factory.
 */
@Mixin(ChunkMap.class)
public class ChunkMapMixin {

	/**
	 * TAIL so the constructor has finished; argsOnly binds level and generator to the
	 * constructor's parameters, not to locals of the same type.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void onedimension$initStackedRandomStates(CallbackInfo ci, @Local(argsOnly = true) ServerLevel level, @Local(argsOnly = true) ChunkGenerator generator) {
		// Other generators are left alone; only the stacked one gets child random states.
		if (generator instanceof StackedChunkGenerator stacked) {
			stacked.initChildRandomStates(
				level.registryAccess().lookupOrThrow(Registries.NOISE),
				level.getSeed(),
				level.palettedContainerFactory()
			);
		}
	}
}

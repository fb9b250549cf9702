package codx.onedimension.mixin;

import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Hooks {@link ChunkGenerator#applyBiomeDecoration} so a single decoration call in our stacked
 * generator runs three times — once per band — with the generator's active band switched between
 * OVERWORLD / NETHER / END.
 */
@Mixin(ChunkGenerator.class)
public class ChunkGeneratorDecorationMixin {

	/**
	 * In the 2nd and 3rd decoration passes we still want biome features to fire, but structures must
	 * fire only once — on the Overworld pass. Set by {@code @WrapMethod} before each pass and read by
	 * the {@code shouldGenerateStructures} hook.
	 */
	private static final ThreadLocal<Boolean> ONEDIMENSION_SKIP_STRUCTURES = ThreadLocal.withInitial(() -> false);

	/**
	 * Wraps the whole method so the three passes share one beginDecoration/endDecoration bracket;
	 * any other generator makes exactly one original call.
	 */
	@WrapMethod(method = "applyBiomeDecoration")
	private void onedimension$bandDecoration(
		WorldGenLevel level,
		ChunkAccess chunk,
		StructureManager structureManager,
		Operation<Void> original
	) {
		// The Object cast lets instanceof compile against a class the mixin type is not related
		// to.
		if ((Object) this instanceof StackedChunkGenerator gen) {
			try {
				StackedChunkGenerator.beginDecoration();
				// Pass 1 — Overworld: structures fire here (once), then biome features.
				gen.setBand(StackedChunkGenerator.Band.OVERWORLD);
				// Reset before pass 1 so a flag left set on this thread cannot suppress the
				// Overworld structures.
				ONEDIMENSION_SKIP_STRUCTURES.set(false);
				original.call(level, chunk, structureManager);
				// Pass 2 — Nether: biome features only (structures suppressed by the flag).
				ONEDIMENSION_SKIP_STRUCTURES.set(true);
				// The flag stays true through pass 3, so structures fire in pass 1 only.
				gen.setBand(StackedChunkGenerator.Band.NETHER);
				original.call(level, chunk, structureManager);
				// Pass 3 — End: biome features only; then clear.
				gen.setBand(StackedChunkGenerator.Band.END);
				original.call(level, chunk, structureManager);
			} finally {
				// Runs even if a pass throws, so the band, decoration state and flag never carry
				// into the next call on this thread.
				gen.clearBand();
				StackedChunkGenerator.endDecoration();
				ONEDIMENSION_SKIP_STRUCTURES.set(false);
			}
		} else {
			original.call(level, chunk, structureManager);
		}
	}

	/**
	 * Replaces the Y of the section origin used by {@code applyBiomeDecoration} with
	 * {@code activeBandDecorationOriginY()}, so each per-band pass decorates relative to its own band.
	 */
	@ModifyExpressionValue(
		method = "applyBiomeDecoration",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/core/SectionPos;origin()Lnet/minecraft/core/BlockPos;"
		)
	)
	private BlockPos onedimension$bandOrigin(BlockPos original) {
		if ((Object) this instanceof StackedChunkGenerator gen) {
			// Only Y is replaced; X and Z of the section origin stay as computed.
			return original.atY(gen.activeBandDecorationOriginY());
		}
		return original;
	}

	/**
	 * Short-circuit {@code StructureManager#shouldGenerateStructures()} so that structures never fire
	 * in the 2nd or 3rd decoration passes. See {@link #ONEDIMENSION_SKIP_STRUCTURES}.
	 */
	@ModifyExpressionValue(
		method = "applyBiomeDecoration",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/StructureManager;shouldGenerateStructures()Z")
	)
	private boolean onedimension$skipStructuresInExtraPasses(boolean original) {
		// The flag is only true inside a stacked wrap, so other generators get the original value
		// unchanged.
		return original && !ONEDIMENSION_SKIP_STRUCTURES.get();
	}

	/**
	 * Restrict {@code possibleBiomes} to the active band's biome list, so each decoration pass only
	 * considers the biomes of its own band.
	 */
	@ModifyExpressionValue(
		method = "applyBiomeDecoration",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/biome/BiomeSource;possibleBiomes()Ljava/util/Set;")
	)
	private Set<Holder<Biome>> onedimension$bandBiomesOnly(Set<Holder<Biome>> original) {
		if ((Object) this instanceof StackedChunkGenerator gen) {
			// Each pass sees only its own band's biomes, so biomes of other bands are not
			// considered in it.
			return gen.activeBandPossibleBiomes();
		}
		return original;
	}
}

package codx.onedimension.mixin;

import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedChunkGenerator;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.ServerLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Corrects the initial world spawn for levels using the {@link StackedChunkGenerator}.
 */
@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {

	/**
	 * After vanilla picks the spawn pos, keep it if it lies in the overworld band (-64 &le; Y &lt; 320).
	 * Otherwise move spawn to X=8, Z=8 at the generator's surface height there, falling back to Y=70
	 * if that height is outside the overworld band.
	 */
	@Inject(method = "setInitialSpawn", at = @At("TAIL"))
	private static void onedimension$overworldSpawn(
		CallbackInfo ci,
		@Local(argsOnly = true) ServerLevel level,
		@Local(argsOnly = true) ServerLevelData levelData
	) {
		// Other generators keep vanilla's spawn untouched.
		if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator generator)) return;

		// Vanilla found a spawn inside the overworld band — leave it be.
		BlockPos found = levelData.getRespawnData().pos();
		// The band is -64 to 319 inclusive, the same bounds the fallback test below uses.
		if (found.getY() >= Bands.OVERWORLD_FLOOR_Y && found.getY() < Bands.OVERWORLD_CEILING_Y) return;

		// Surface height computed by the generator itself at the fixed column (8, 8).
		int y = generator.getBaseHeight(
			8, 8,
			Heightmap.Types.WORLD_SURFACE_WG,
			level, level.getChunkSource().randomState()
		);
		// A surface found outside the band, e.g. at Y=400, is replaced by Y=70.
		if (y < Bands.OVERWORLD_FLOOR_Y || y > 319) y = 70; // emergency fallback
		// Yaw and pitch are reset to 0 along with the position.
		levelData.setSpawn(
			LevelData.RespawnData.of(level.dimension(), new BlockPos(8, y, 8), 0f, 0f)
		);
	}
}

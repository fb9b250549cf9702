package codx.onedimension.mixin;

import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedChunkGenerator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.PlayerSpawnFinder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerSpawnFinder.class)
public class PlayerSpawnFinderMixin {

    /**
     * In the stacked world, scans only the overworld band's column from the top down and respawns on the first
     * block with a full top face; hitting a fluid first means there is no respawn position in this column.
     */
    @Inject(method = "getLevelRespawnPos", at = @At("HEAD"), cancellable = true)
    private static void onedimension$overworldRespawn(ServerLevel level, int x, int z, CallbackInfoReturnable<BlockPos> cir) {
        // Keyed to the generator type, not minY. Levels with other generators keep the vanilla
        // search.
        if (!(level.getChunkSource().getGenerator() instanceof StackedChunkGenerator)) {
            return;
        }
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Only y 319 down to -64 is scanned, so a Nether or End band position is never returned,
        // whatever lies there.
        for (int y = 319; y >= Bands.OVERWORLD_FLOOR_Y; y--) { // overworld band, top down
            pos.set(x, y, z);
            BlockState state = level.getBlockState(pos);
            // The fluid check runs before the face check, so a waterlogged block with a full top
            // face still ends the search with no position.
            if (!state.getFluidState().isEmpty()) {
                cir.setReturnValue(null); // fluid column, no respawn here
                return;
            }
            if (Block.isFaceFull(state.getCollisionShape(level, pos), Direction.UP)) {
                // The player is placed on top of the solid block, one above it.
                cir.setReturnValue(pos.above().immutable());
                return;
            }
        }
        // A column with no full-topped block in the band also gives no position.
        cir.setReturnValue(null);
    }
}

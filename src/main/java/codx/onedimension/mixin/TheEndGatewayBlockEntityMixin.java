package codx.onedimension.mixin;

import codx.onedimension.util.Bands;
import codx.onedimension.worldgen.StackedExtents;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TheEndGatewayBlockEntity.class)
public abstract class TheEndGatewayBlockEntityMixin {

    /**
     * A gateway at or above the End band's floor of the stacked world takes the End branch of
     * getPortalPosition, as it would in the real End.
     */
    @ModifyExpressionValue(method = "getPortalPosition",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerLevel;dimension()Lnet/minecraft/resources/ResourceKey;"))
    private ResourceKey<Level> onedimension$endBandGate(ResourceKey<Level> original,
            @Local(argsOnly = true) ServerLevel level, @Local(argsOnly = true) BlockPos pos) {
        // At or above the End floor counts as the End. Below it, the level's real key is kept.
        if (Bands.isStackedDimension(level) && pos.getY() >= Bands.endFloorY(level)) return Level.END;
        return original;
    }

    /** Shifts the island spawn height of findOrCreateValidTeleportPos by the End band's floor. */
    @ModifyExpressionValue(method = "findOrCreateValidTeleportPos",
            at = @At(value = "CONSTANT", args = "doubleValue=75.0"))
    private static double onedimension$offsetIslandSpawnY(double original, @Local(argsOnly = true) ServerLevel level) {
        int floor = onedimension$endFloor(level);
        // MAX_VALUE marks a non-stacked level and is tested before adding, since the sum would
        // overflow. With a floor of 1008, 75 becomes 1083.
        return floor == Integer.MAX_VALUE ? original : original + floor;
    }

    /** Shifts the lower bound of findValidSpawnInChunk's scan by the End band's floor. */
    @ModifyExpressionValue(method = "findValidSpawnInChunk",
            at = @At(value = "CONSTANT", args = "intValue=30"))
    private static int onedimension$raiseSpawnScanFloor(int original, @Local(argsOnly = true) LevelChunk chunk) {
        int floor = onedimension$endFloor(chunk.getLevel());
        // The same offset applies here. With a floor of 1008, the scan starts at 1038 instead of
        // 30.
        return floor == Integer.MAX_VALUE ? original : original + floor;
    }

    /** The End band's floor in the stacked world, or Integer.MAX_VALUE for any other level. */
    @Unique
    private static int onedimension$endFloor(LevelReader level) {
        // Callers must test for MAX_VALUE before doing any arithmetic with the result.
        return Bands.isStackedDimension(level) ? Bands.endFloorY(level) : Integer.MAX_VALUE;
    }

    /** Keeps the upper bound of findValidSpawnInChunk's scan at least at the End band's floor. */
    @ModifyExpressionValue(method = "findValidSpawnInChunk",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/chunk/LevelChunk;getHighestSectionPosition()I"))
    private static int onedimension$clampSpawnScanCeiling(int original, @Local(argsOnly = true) LevelChunk chunk) {
        int floor = onedimension$endFloor(chunk.getLevel());
        // The ceiling is only ever raised, never lowered, and only in the stacked world.
        return floor != Integer.MAX_VALUE && original < floor ? floor : original;
    }

    /** Stops findTallestBlock's downward walk at the End band's floor instead of the world's bottom. */
    @ModifyExpressionValue(method = "findTallestBlock",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/BlockGetter;getMinY()I"))
    private static int onedimension$clampTallestBlockFloor(int original, @Local(argsOnly = true) BlockGetter level) {
        if (level instanceof LevelReader reader) {
            int floor = onedimension$endFloor(reader);
            // This returns the floor itself rather than an offset, because it replaces getMinY as
            // the walk's lower limit.
            return floor == Integer.MAX_VALUE ? original : floor;
        }
        // Not a LevelReader: fall back to a fixed floor when the min Y is the stacked one.
        return StackedExtents.isStackedMinY(original) ? Bands.END_FLOOR_Y : original;
    }

    /** In the stacked world a chunk counts as empty when it has no section at or above the End
     * band's floor. */
    @ModifyReturnValue(method = "isChunkEmpty", at = @At("RETURN"))
    private static boolean onedimension$endBandChunkEmpty(boolean original,
                                                          @Local(argsOnly = true) ServerLevel level,
                                                          @Local(argsOnly = true) Vec3 pos) {
        int floor = onedimension$endFloor(level);
        if (floor == Integer.MAX_VALUE) return original;
        // Flooring x/16 and z/16 maps negative positions to the lower chunk, e.g. x -1 goes to
        // chunk -1.
        LevelChunk chunk = level.getChunk(Mth.floor(pos.x / 16.0), Mth.floor(pos.z / 16.0));
        // In the stacked world, vanilla's result is ignored and only the highest section is
        // compared with the floor.
        return chunk.getHighestSectionPosition() < floor;
    }
}

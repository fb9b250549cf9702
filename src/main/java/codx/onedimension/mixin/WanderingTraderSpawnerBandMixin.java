/*
 * Wraps the heightmap lookup the wandering trader spawner makes while picking a spawn spot. A
 * config switch then picks either vanilla's height or an Overworld-band surface height.
 */
package codx.onedimension.mixin;

import codx.onedimension.OneDimensionConfig;
import codx.onedimension.util.BandSurface;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * When spawners are limited to the Overworld, the wandering trader's landing height is taken from
 * the Overworld band's surface instead of the plain heightmap value.
 */
@Mixin(WanderingTraderSpawner.class)
public class WanderingTraderSpawnerBandMixin {

    @WrapOperation(method = "findSpawnPositionNear",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/LevelReader;getHeight(Lnet/minecraft/world/level/levelgen/Heightmap$Types;II)I"))
    private int onedimension$traderOnOverworldSurface(LevelReader level, Heightmap.Types type, int x, int z,
                                                      Operation<Integer> original) {
        // The vanilla lookup always runs first, and its result goes to BandSurface with the same
        // heightmap type and column.
        int height = original.call(level, type, x, z);
        // The switch is read on every lookup rather than cached here; when it is off, vanilla's
        // value passes through unchanged.
        return OneDimensionConfig.overworldOnlySpawners()
                ? BandSurface.overworldBandSurfaceY(level, type, x, z, height)
                : height;
    }
}

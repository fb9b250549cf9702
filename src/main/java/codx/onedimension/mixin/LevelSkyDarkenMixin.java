package codx.onedimension.mixin;

import codx.onedimension.util.Bands;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * It applies to both Level and WorldGenRegion, so both kinds of reader use the same per-band
 * darkening rule.
 */
@Mixin({Level.class, WorldGenRegion.class})
public abstract class LevelSkyDarkenMixin implements LevelReader {

    /** Uses a per-band sky darkening in the stacked world: none in the End band, a fixed 11 in the
     * Nether band, the level's own value elsewhere. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return getMaxLocalRawBrightness(pos, onedimension$bandSkyDarken(pos));
    }

    @Unique
    private int onedimension$bandSkyDarken(BlockPos pos) {
        int darken = getSkyDarken();
        if (!Bands.isStackedDimension(this)) return darken;
        // The band is chosen from the Y coordinate alone.
        ResourceKey<Level> band = Bands.bandDimension(this, pos.getY());
        if (band == Level.END) return 0;
        if (band == Level.NETHER) return 11;
        return darken;
    }
}

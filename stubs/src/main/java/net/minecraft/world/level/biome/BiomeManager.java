// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeManager (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;

/** Looks up the biome at a block position from the quart (4x4x4) biomes of a source. */
public class BiomeManager {
    private final NoiseBiomeSource noiseBiomeSource;

    public BiomeManager(NoiseBiomeSource noiseBiomeSource) {
        this.noiseBiomeSource = noiseBiomeSource;
    }

    /** The biome of the quart holding this position. */
    public Holder<Biome> getNoiseBiomeAtPosition(double x, double y, double z) {
        return noiseBiomeSource.getNoiseBiome(Mth.floor(x) >> 2, Mth.floor(y) >> 2, Mth.floor(z) >> 2);
    }

    public Holder<Biome> getNoiseBiomeAtPosition(BlockPos pos) {
        return noiseBiomeSource.getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
    }

    /** The biome at a block (vanilla blurs quart borders; the stand-in does not). */
    public Holder<Biome> getBiome(BlockPos pos) {
        return getNoiseBiomeAtPosition(pos);
    }

    /** Gives the biome of a quart. */
    public interface NoiseBiomeSource {
        Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ);
    }
}

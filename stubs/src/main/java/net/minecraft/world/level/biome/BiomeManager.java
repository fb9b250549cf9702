// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeManager (plain: only what One Dimension uses).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;

public class BiomeManager {
    private final NoiseBiomeSource noiseBiomeSource;

    /**
     * Takes no zoom seed, unlike Minecraft's BiomeManager constructor.
     */
    public BiomeManager(NoiseBiomeSource noiseBiomeSource) {
        this.noiseBiomeSource = noiseBiomeSource;
    }

    public Holder<Biome> getNoiseBiomeAtPosition(double x, double y, double z) {
        return noiseBiomeSource.getNoiseBiome(Mth.floor(x) >> 2, Mth.floor(y) >> 2, Mth.floor(z) >> 2);
    }

    public interface NoiseBiomeSource {
        Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ);
    }
}

package codx.onedimension.worldgen;

import com.mojang.serialization.MapCodec;

import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public class StackedBiomeSource extends BiomeSource {
    private final BiomeSource overworld;
    private final BiomeSource nether;
    private final BiomeSource end;
    // Band boundaries in block Y: at or below netherMaxRealY is the Nether,
    // at or above endMinRealY is the End, the rest is the overworld.
    private final int netherMaxRealY;
    private final int endMinRealY;
    // Band Y offsets in quarts; volatile because they can be changed while
    // other threads sample biomes.
    private volatile int netherQuartOffset;
    private volatile int endQuartOffset;
    // Per-dimension samplers; when unset, the sampler passed by the caller is used.
    private Climate.Sampler overworldSampler;
    private Climate.Sampler netherSampler;
    private Climate.Sampler endSampler;

    public StackedBiomeSource(BiomeSource overworld, BiomeSource nether, BiomeSource end,
                              int netherMaxRealY, int endMinRealY,
                              int netherOffset, int endOffset) {
        this.overworld = overworld;
        this.nether = nether;
        this.end = end;
        this.netherMaxRealY = netherMaxRealY;
        this.endMinRealY = endMinRealY;
        // Shifting right by 2 converts block Y to quarts of 4 blocks and rounds toward negative
        // infinity. For example, -258 >> 2 is -65.
        this.netherQuartOffset = netherOffset >> 2;
        this.endQuartOffset = endOffset >> 2;
    }

    /** Updates the Nether and End band offsets (block Y). */
    public void setBandOffsets(int netherOffset, int endOffset) {
        this.netherQuartOffset = netherOffset >> 2;
        this.endQuartOffset = endOffset >> 2;
    }

    /** Sets the per-dimension noise samplers; a null sampler falls back to the
     * one passed to {@link #getNoiseBiome(int, int, int, Climate.Sampler)}. */
    public void setSamplers(Climate.Sampler overworldSampler, Climate.Sampler netherSampler,
                            Climate.Sampler endSampler) {
        this.overworldSampler = overworldSampler;
        this.netherSampler = netherSampler;
        this.endSampler = endSampler;
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        // Encodes no fields, and decoding yields this same instance.
        return MapCodec.unit(this);
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return Stream.concat(
                overworld.possibleBiomes().stream(),
                Stream.concat(nether.possibleBiomes().stream(), end.possibleBiomes().stream())
        );
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // Block Y of the quart's lowest block; the band boundaries are compared in block units.
        int blockY = quartY << 2;
        // The End is tested before the Nether, so if the two ranges overlap the End wins.
        // Subtracting the quart offset puts the query into the inner source's own coordinates. For
        // example, an End offset of 1024 is 256 quarts, so quartY 260 (block 1040) is queried at
        // quartY 4.
        if (blockY >= endMinRealY) {
            return end.getNoiseBiome(quartX, quartY - endQuartOffset, quartZ,
                    endSampler != null ? endSampler : sampler);
        }
        if (blockY <= netherMaxRealY) {
            return nether.getNoiseBiome(quartX, quartY - netherQuartOffset, quartZ,
                    netherSampler != null ? netherSampler : sampler);
        }
        // The overworld band is queried without any offset.
        return overworld.getNoiseBiome(quartX, quartY, quartZ,
                overworldSampler != null ? overworldSampler : sampler);
    }
}

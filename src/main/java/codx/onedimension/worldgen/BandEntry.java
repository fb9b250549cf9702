package codx.onedimension.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * One band of the stack as it is persisted: the dimension, the generator it copies terrain from,
 * and how much empty space to leave beneath it. Where the band actually sits is derived at load
 * time by {@link BandLayout}.
 */
public record BandEntry(ResourceKey<Level> dimension, ChunkGenerator generator, int gapBelow) {
    /**
     * gap_below may be omitted and then decodes as 0, so a saved band with no gap key still loads.
     */
    public static final Codec<BandEntry> CODEC =
            RecordCodecBuilder.create(i -> i.group(
                    Level.RESOURCE_KEY_CODEC.fieldOf("dimension").forGetter(BandEntry::dimension),
                    ChunkGenerator.CODEC.fieldOf("generator").forGetter(BandEntry::generator),
                    Codec.INT.optionalFieldOf("gap_below", 0).forGetter(BandEntry::gapBelow))
                    .apply(i, BandEntry::new));

    /**
     * List order is the stacking order: ConfiguredStacking treats entries before the Overworld as
     * below it and entries after it as above it.
     */
    public static final Codec<List<BandEntry>> LIST_CODEC = CODEC.listOf();
}

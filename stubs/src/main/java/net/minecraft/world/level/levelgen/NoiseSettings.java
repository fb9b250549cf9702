// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseSettings (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A generator's vertical extent: its lowest Y and its number of layers. */
public record NoiseSettings(int minY, int height) {
    public static final Codec<NoiseSettings> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("min_y").forGetter(NoiseSettings::minY),
            Codec.INT.fieldOf("height").forGetter(NoiseSettings::height)
    ).apply(i, NoiseSettings::new));

    public static NoiseSettings create(int minY, int height) {
        return new NoiseSettings(minY, height);
    }

    /** Highest Y (inclusive). */
    public int maxY() {
        return minY + height - 1;
    }
}

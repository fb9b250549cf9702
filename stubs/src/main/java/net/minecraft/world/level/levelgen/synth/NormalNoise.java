// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.NormalNoise (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

/** Noise: here only the parameter type that the noise registry holds. */
public final class NormalNoise {
    private NormalNoise() {
    }

    /** A noise's first octave and the amplitude of each octave. */
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
    }
}

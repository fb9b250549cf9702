// Stand-in for Minecraft's net.minecraft.world.level.levelgen.synth.NormalNoise (plain: only what One Dimension uses).
package net.minecraft.world.level.levelgen.synth;

public final class NormalNoise {
    /** Only the type the noise registry holds. */
    public record NoiseParameters() {
    }
}

// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain: only what One Dimension uses).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create(long seed) {
        return new Random(seed)::nextInt;
    }

    int nextInt(int bound);
}

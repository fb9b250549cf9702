// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain: only what One Dimension uses).
package net.minecraft.util;

import java.util.Random;

/** A seeded source of random numbers. */
public interface RandomSource {
    static RandomSource create(long seed) {
        return new JavaRandom(seed);
    }

    static RandomSource create() {
        return new JavaRandom(new Random().nextLong());
    }

    void setSeed(long seed);

    int nextInt();

    int nextInt(int bound);

    default int nextInt(int origin, int bound) {
        return origin + nextInt(bound - origin);
    }

    long nextLong();

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    /** A new source seeded from this one. */
    default RandomSource fork() {
        return create(nextLong());
    }

    /** The plain implementation: java.util.Random. */
    final class JavaRandom implements RandomSource {
        private final Random random;

        public JavaRandom(long seed) {
            this.random = new Random(seed);
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }

        @Override
        public double nextGaussian() {
            return random.nextGaussian();
        }
    }
}

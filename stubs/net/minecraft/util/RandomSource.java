// Stand-in for Minecraft 1.21.1: a seeded random source.
package net.minecraft.util;

import java.util.Random;

/** A random source that can be reseeded. */
public final class RandomSource {

    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }
}

// Stand-in for Minecraft 1.21.1: the math helpers the mod calls.
package net.minecraft.util;

/** Math helpers. */
public final class Mth {

    private Mth() {
    }

    public static float sin(float radians) {
        // The game reads a lookup table instead.
        return (float) Math.sin(radians);
    }
}

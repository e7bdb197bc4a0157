// Stand-in for Minecraft 1.21.1: a particle kind without options.
package net.minecraft.core.particles;

/** A named particle kind. */
public record SimpleParticleType(String name) implements ParticleOptions {
}

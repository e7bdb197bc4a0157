// Stand-in for Minecraft 1.21.1: a particle to send.
package net.minecraft.core.particles;

/** A particle kind with its options. */
public interface ParticleOptions {

    /** The particle's id path, as recorded when it is sent. */
    String name();
}

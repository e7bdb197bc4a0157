// Stand-in for Minecraft 1.21.1: a standing torch, bare.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.SimpleParticleType;

/** A standing torch, bare. */
public class TorchBlock extends Block {

    public TorchBlock(SimpleParticleType flame, Properties properties) {
        // The flame particle is ignored, unlike in Minecraft.
        super(properties);
    }
}

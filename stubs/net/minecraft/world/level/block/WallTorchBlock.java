// Stand-in for Minecraft 1.21.1: a wall torch, bare.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.SimpleParticleType;

/** A wall torch, bare. */
public class WallTorchBlock extends TorchBlock {

    public WallTorchBlock(SimpleParticleType flame, Properties properties) {
        super(flame, properties);
    }
}

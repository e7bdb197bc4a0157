// Stand-in for Minecraft 1.21.1: a glass-like block, bare.
package net.minecraft.world.level.block;

/** A glass-like block, bare. */
public class TransparentBlock extends Block {

    public TransparentBlock(Properties properties) {
        super(properties);
    }
}

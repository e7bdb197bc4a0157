// Stand-in for Minecraft 1.21.1: a lantern, bare.
package net.minecraft.world.level.block;

/** A lantern, bare. */
public class LanternBlock extends Block {

    public LanternBlock(Properties properties) {
        super(properties);
    }
}

// Stand-in for Minecraft 1.21.1: a wall, bare.
package net.minecraft.world.level.block;

/** A wall, bare. */
public class WallBlock extends Block {

    public WallBlock(Properties properties) {
        super(properties);
    }
}

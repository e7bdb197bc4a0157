// Stand-in for Minecraft 1.21.1: iron bars, bare.
package net.minecraft.world.level.block;

/** iron bars, bare. */
public class IronBarsBlock extends Block {

    public IronBarsBlock(Properties properties) {
        super(properties);
    }
}

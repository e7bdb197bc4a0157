// Stand-in for Minecraft 1.21.1: a button, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/** A button, bare. */
public class ButtonBlock extends Block {

    public ButtonBlock(BlockSetType type, int ticksToStayPressed, Properties properties) {
        // Type and press time are ignored, unlike in Minecraft.
        super(properties);
    }
}

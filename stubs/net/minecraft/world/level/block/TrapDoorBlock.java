// Stand-in for Minecraft 1.21.1: a trapdoor, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/** A trapdoor, bare. */
public class TrapDoorBlock extends Block {

    public TrapDoorBlock(BlockSetType type, Properties properties) {
        // The set type is ignored, unlike in Minecraft.
        super(properties);
    }
}

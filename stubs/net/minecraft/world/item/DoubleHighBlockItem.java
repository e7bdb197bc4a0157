// Stand-in for Minecraft 1.21.1: the item of a two-high block, bare.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Places a two-high block. */
public class DoubleHighBlockItem extends BlockItem {

    public DoubleHighBlockItem(Block block, Properties properties) {
        // The game's version also clears the block above before placing; this stub places as a
        // plain BlockItem.
        super(block, properties);
    }
}

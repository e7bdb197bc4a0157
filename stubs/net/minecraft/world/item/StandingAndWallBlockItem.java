// Stand-in for Minecraft 1.21.1: the item of a block with a standing and a wall form.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

/** Places the standing block, and is the item of both forms. */
public class StandingAndWallBlockItem extends BlockItem {

    private final Block wallBlock;

    /**
     * attachmentDirection is ignored; the game uses it to choose the wall form.
     */
    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
    }

    @Override
    public void registerBlocks(Map<Block, Item> byBlock, Item item) {
        super.registerBlocks(byBlock, item);
        byBlock.put(wallBlock, item);
    }
}

// Stand-in for Minecraft 1.21.1: stairs, with the properties the mod reads (facing, half, waterlogged).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stairs over a base block. */
public class StairBlock extends Block {

    public StairBlock(BlockState base, Properties properties) {
        // The base state is ignored, and there is no stairs shape property as in Minecraft.
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.HALF, BlockStateProperties.WATERLOGGED);
    }
}

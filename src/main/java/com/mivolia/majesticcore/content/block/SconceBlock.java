package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A rune sconce hung on a wall: a narrow plate holding a cup out from it.
 */
public class SconceBlock extends WallDecoBlock {
    private static final MapCodec<SconceBlock> CODEC = simpleCodec(SconceBlock::new);

    /** East-facing shape: the plate against the wall to the west, the cup 6 pixels out. */
    private static final VoxelShape EAST = Shapes.or(
            Block.box(0, 3, 6, 2, 11, 10),
            Block.box(2, 6, 5, 8, 14, 11));

    public SconceBlock(BlockBehaviour.Properties properties) {
        // In pixels the plate spans x 0 to 2 and y 3 to 11, the cup x 2 to 8 and y 6 to 14, both
        // centred on z 8.
        super(properties, EAST);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }
}

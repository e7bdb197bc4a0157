package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A glowing lamp hung on a wall: a back plate with the lamp standing out from it.
 */
public class WallLampBlock extends WallDecoBlock {
    private static final MapCodec<WallLampBlock> CODEC = simpleCodec(WallLampBlock::new);

    /** East-facing shape: the plate against the wall to the west, the lamp 5 pixels out. */
    private static final VoxelShape EAST = Shapes.or(
            Block.box(0, 3, 5, 2, 13, 11),
            Block.box(2, 5, 6, 7, 12, 10));

    public WallLampBlock(BlockBehaviour.Properties properties) {
        // In pixels the plate spans x 0 to 2 and y 3 to 13, the lamp x 2 to 7 and y 5 to 12, both
        // centred on z 8.
        super(properties, EAST);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }
}

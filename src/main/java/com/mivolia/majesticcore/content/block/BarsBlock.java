/*
 * Defines a bars block that takes all its connection and shape logic from vanilla iron bars and
 * supplies only its own codec.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Barras com o comportamento das barras de ferro vanilla.
 */
public class BarsBlock extends IronBarsBlock {

    /**
     * Rebuilds the block from its properties alone, through the one-argument constructor.
     */
    public static final MapCodec<BarsBlock> CODEC = simpleCodec(BarsBlock::new);

    public BarsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends IronBarsBlock> codec() {
        return CODEC;
    }
}

/*
 * Defines a block with one horizontal facing property whose look comes entirely from its block
 * entity. The constructor makes north the default, placement overwrites it with the direction
 * opposite the placer's horizontal look, and every new block at a position gets its own
 * ArcaneSafeBlockEntity.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

/**
 * The arcane safe. It faces the player who places it; its {@link ArcaneSafeBlockEntity} is drawn
 * by GeckoLib.
 */
public class ArcaneSafeBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its properties alone, which is all the constructor
     * takes.
     */
    private static final MapCodec<ArcaneSafeBlock> CODEC = simpleCodec(ArcaneSafeBlock::new);

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public ArcaneSafeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // stateDefinition already holds FACING here because createBlockStateDefinition runs inside
        // the superclass constructor; north is only the fallback before placement sets a real
        // facing.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    /** The block model is empty: the block entity renderer draws the safe and its door. */
    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.ENTITYBLOCK_ANIMATED; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ArcaneSafeBlockEntity(pos, state);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getHorizontalDirection is where the player looks, so its opposite turns the front toward
        // them: a player looking east places a safe facing west.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this the state would lack FACING, and setValue in the constructor and on
        // placement would throw.
        builder.add(FACING);
    }
}

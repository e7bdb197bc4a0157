/*
 * Defines a block that returns the one shape set at construction for both its outline and its
 * collision, whatever the state or position.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bloco com uma forma fixa, usada tanto para a seleção quanto para a colisão.
 */
public class FixedShapeBlock extends Block {
    /**
     * Decoding supplies only properties, so a block rebuilt from this codec gets a full cube from
     * Shapes.block() rather than the shape passed at construction.
     */
    public static final MapCodec<FixedShapeBlock> CODEC = simpleCodec(p -> new FixedShapeBlock(p, Shapes.block()));
    private final VoxelShape shape;

    public FixedShapeBlock(BlockBehaviour.Properties properties, VoxelShape shape) {
        super(properties);
        this.shape = shape;
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }

    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shape;
    }
}

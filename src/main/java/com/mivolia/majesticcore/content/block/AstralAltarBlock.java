/*
 * Gates item use on the altar behind a multiblock check and hands the accepted uses to a hook.
 * useItemOn sends empty hands and incomplete structures to the default interaction; otherwise the
 * hook's useItem decides both the result and any effects. The block renders as an ordinary model
 * and creates an AstralAltarBlockEntity at its position.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The astral altar. An item used on it goes to {@link OrderHooks#astralAltar()}, but only while
 * {@link OrderFurniture#ALTAR_MULTIBLOCK}, its four altar pillars, stands around it.
 */
public class AstralAltarBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the altar from its properties, the only constructor argument.
     */
    private static final MapCodec<AstralAltarBlock> CODEC = simpleCodec(AstralAltarBlock::new);

    public AstralAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AstralAltarBlockEntity(pos, state);
    }

    /**
     * No side check: this runs on client and server alike, so any split between sides is left to
     * the hook.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // An incomplete altar behaves as a plain block.
        if (stack.isEmpty() || !OrderFurniture.ALTAR_MULTIBLOCK.matches(level, pos)) {
            // Passing on lets the block's no-item interaction and the held item's own use still
            // run.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The hook's result is returned unchanged, so it alone decides whether the use is
        // consumed.
        return OrderHooks.astralAltar().useItem(stack, level, pos, player, hand);
    }
}

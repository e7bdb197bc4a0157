package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * One of the four invocation stones. A touch with an item goes to {@link
 * OrderHooks#invocationStone()}; the {@link InvocationStoneBlockEntity} burns the fuse the hook
 * may light.
 */
public class InvocationStoneBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds the block from its properties alone.
     */
    private static final MapCodec<InvocationStoneBlock> CODEC = simpleCodec(InvocationStoneBlock::new);

    public InvocationStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each stone gets its own entity, which carries its own fuse.
        return new InvocationStoneBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                           BlockEntityType<T> type) {
        // The fuse burns on the server only; a level that is not client side is a ServerLevel.
        return level.isClientSide ? null
                : createTickerHelper(type, OrderFurniture.INVOCATION_STONE_BE.get(),
                        (tickLevel, tickPos, tickState, stone) -> stone.serverTick((ServerLevel) tickLevel));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand is no touch.
        if (stack.isEmpty()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // The hook runs only on the server, and only when the entity at pos is an invocation
        // stone.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof InvocationStoneBlockEntity stone) {
            OrderHooks.invocationStone().onTouch(stack, level, pos, stone, player);
        }
        // Handled on both sides, so the held item's own use does not follow the touch.
        return ItemInteractionResult.SUCCESS;
    }
}

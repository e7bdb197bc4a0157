package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;
import com.mivolia.majesticcore.api.OrderHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
 * The vault altar holds one stone, as {@link OrderHooks#vaultAltar()} defines stones. A stone in
 * hand goes onto an empty altar; an empty hand takes the stone back, or asks the hook for a new
 * one when the altar holds none.
 */
public class VaultAltarBlock extends BaseEntityBlock {
    private static final MapCodec<VaultAltarBlock> CODEC = simpleCodec(VaultAltarBlock::new);

    public VaultAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    @Override protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new VaultAltarBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Anything but a stone going onto an empty altar passes on; useWithoutItem then acts only
        // for an empty hand, so a non-stone is refused.
        if (stack.isEmpty() || !OrderHooks.vaultAltar().isStone(stack)
                || !(level.getBlockEntity(pos) instanceof VaultAltarBlockEntity altar) || !altar.getStone().isEmpty()) {
            // Passing rather than failing lets useWithoutItem decide; it acts only for an empty
            // main hand.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            // setStone keeps a one-item copy, so shrinking the hand stack afterwards leaves the
            // altar's stone as it is.
            altar.setStone(stack);
            // A creative player keeps the stone in hand as well.
            if (!player.getAbilities().instabuild) stack.shrink(1);
        }
        // The client reports success too, though only the server changes the altar; the synced
        // update shows the stone.
        return ItemInteractionResult.CONSUME;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Only the main hand counts: a non-stone there passes the use on to the default handling.
        if (!player.getMainHandItem().isEmpty()
                || !(level.getBlockEntity(pos) instanceof VaultAltarBlockEntity altar)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            ItemStack stone = altar.getStone();
            if (!stone.isEmpty()) {
                // The player gets the altar's own stack; clearing the altar then replaces the
                // field rather than emptying that stack.
                player.setItemInHand(InteractionHand.MAIN_HAND, stone);
                altar.setStone(ItemStack.EMPTY);
            } else {
                // An empty result from the hook leaves the altar empty.
                altar.setStone(OrderHooks.vaultAltar().newStone());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof VaultAltarBlockEntity altar
                && !altar.getStone().isEmpty()) {
            // Dropped before the parent call, which removes the block entity and the stone with
            // it.
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), altar.getStone());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}

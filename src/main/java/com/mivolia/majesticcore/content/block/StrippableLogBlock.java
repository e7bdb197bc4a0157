package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.jetbrains.annotations.Nullable;

/**
 * A log or wood that an axe strips into another block, keeping its axis, and that burns as a log
 * does.
 */
public class StrippableLogBlock extends RotatedPillarBlock implements SilverwoodFlammable {
    /**
     * The codec can only rebuild from properties, so a decoded block has no stripped form and the
     * axe leaves it alone.
     */
    private static final MapCodec<StrippableLogBlock> CODEC = simpleCodec(p -> new StrippableLogBlock(() -> null, p));

    /**
     * Read only when stripping, since the stripped block is registered after this one; it gives
     * null for a decoded block.
     */
    private final Supplier<Block> stripped;

    /**
     * The supplier is read at each strip and may give null, which leaves the block unstripped.
     */
    public StrippableLogBlock(Supplier<Block> stripped, BlockBehaviour.Properties properties) {
        super(properties);
        this.stripped = stripped;
    }

    @Override
    public MapCodec<? extends RotatedPillarBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        // The context is not read, so a check without a player (null context) works too.
        Block target = stripped.get();
        // Any other ability, or a block with no stripped form, falls back to the parent's
        // handling.
        if (itemAbility == ItemAbilities.AXE_STRIP && target != null) {
            // The axis is copied so a sideways log strips to a sideways log; the stripped block
            // must have an AXIS property.
            return target.defaultBlockState().setValue(AXIS, state.getValue(AXIS));
        }
        return super.getToolModifiedState(state, context, itemAbility, simulate);
    }

    @Override
    public int flammability() {
        // Logs in vanilla fire also take 5 for both values.
        return 5;
    }

    @Override
    public int fireSpreadSpeed() {
        return 5;
    }
}

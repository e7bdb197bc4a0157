package com.mivolia.majesticcore.api;

import com.mivolia.astralcore.ritual.RitualType;
import com.mivolia.majesticcore.content.block.InvocationStoneBlockEntity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Replaceable hooks for behaviour supplied from outside the core.
 *
 * <p>Each hook is a static holder that defaults to a no-op implementation and can be swapped at
 * runtime through its setter.
 */
public final class OrderHooks {

    /**
     * Static holder only; never instantiated.
     */
    private OrderHooks() {}

    /** The Altar of the Arcane. */
    public interface AstralAltar {
        /** Handles an item used on the altar; passes to the default block interaction by default. */
        default ItemInteractionResult useItem(ItemStack stack, Level level, BlockPos pos, Player player, InteractionHand hand) {
            // Without a hook, the altar falls through to the block's normal interaction.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        /** The ritual type for the altar, or null when there is none. */
        default @Nullable RitualType<?> ritual() {
            // Null means no ritual, and callers must check for it.
            return null;
        }
    }

    /** The Vault Altar. */
    public interface VaultAltar {
        default boolean isStone(ItemStack stack) {
            // With no hook installed, no item counts as a stone.
            return false;
        }

        default ItemStack newStone() {
            // The empty stack is the default result, so callers should check for it rather than
            // for null.
            return ItemStack.EMPTY;
        }
    }

    /** The Altar of Construction. */
    public interface ConstructionAltar {
        default boolean isBook(ItemStack stack) {
            return false;
        }

        default boolean isSecondBook(ItemStack stack) {
            return false;
        }

        /**
         * leftPos is the position passed by the caller; these callbacks do nothing unless a hook
         * is set.
         */
        default void onBookPlaced(Level level, BlockPos leftPos, Player player) {}
        default void onSecondBookPlaced(Level level, BlockPos leftPos, Player player) {}
        default void readBook(Player player, ItemStack book) {}
    }

    /**
     * The rebuild driven from a receptacle.
     */
    public interface Rebuild {
        /** Whether the receptacle has a rebuild target. */
        default boolean hasTarget(ServerLevel level, BlockPos receptacle) {
            // The defaults describe a rebuild that never has a target, can take nothing, and never
            // finishes.
            return false;
        }

        /** How many of the block the rebuild can take; zero by default. */
        default int capacityFor(Block block) { return 0; }

        /** How many of the block are still pending at the receptacle. */
        default int pendingCount(ServerLevel level, BlockPos receptacle, Block block) {
            return 0;
        }

        /** Whether the rebuild at the receptacle is finished. */
        default boolean isComplete(ServerLevel level, BlockPos receptacle) {
            return false;
        }

        /** Picks the next target for the given stone, if any. */
        default Optional<Target> chooseTarget(ServerLevel level, BlockPos receptacle, ItemStack stone) {
            return Optional.empty();
        }

        /** Places the stone's block at once; false when nothing was placed. */
        default boolean placeDirectly(ServerLevel level, BlockPos receptacle, ItemStack stone) {
            return false;
        }

        /** Launches a block from the mouth toward the target; null when nothing was launched. */
        default @Nullable UUID launch(ServerLevel level, BlockPos receptacle, Vec3 mouth, Target target) {
            return null;
        }

        /** Called on each tick of a rebuild round. */
        default void onRoundTick(ServerLevel level, BlockPos receptacle) {}

        /** Ends the rebuild at the receptacle. */
        default void finish(ServerLevel level, BlockPos receptacle) {}
    }

    /**
     * Pairs the world position with the block state meant for it.
     */
    public record Target(BlockPos world, BlockState state) {}

    /** A Ring Receptacle's completion. */
    public interface RingReceptacle {
        /**
         * Defaults to true, so without a hook completion goes ahead. The player may be null.
         */
        default boolean onComplete(ServerLevel level, BlockPos pos, @Nullable ServerPlayer player) {
            return true;
        }
    }

    /**
     * Touching an Invocation Stone with an item.
     */
    public interface InvocationStone {
        default void onTouch(ItemStack held, Level level, BlockPos pos, InvocationStoneBlockEntity stone, Player player) {}
    }

    /**
     * Each field is volatile so a setter's write is visible to threads that read it later. All of
     * them start as an anonymous class that uses only the interface defaults, so they are never
     * null until a setter stores null.
     */
    private static volatile AstralAltar astralAltar = new AstralAltar() {};
    private static volatile VaultAltar vaultAltar = new VaultAltar() {};
    private static volatile ConstructionAltar constructionAltar = new ConstructionAltar() {};
    private static volatile Rebuild rebuild = new Rebuild() {};
    private static volatile RingReceptacle ringReceptacle = new RingReceptacle() {};
    private static volatile InvocationStone invocationStone = new InvocationStone() {};

    public static AstralAltar astralAltar() { return astralAltar; }
    public static VaultAltar vaultAltar() { return vaultAltar; }
    public static ConstructionAltar constructionAltar() { return constructionAltar; }
    public static Rebuild rebuild() { return rebuild; }
    public static RingReceptacle ringReceptacle() { return ringReceptacle; }
    public static InvocationStone invocationStone() { return invocationStone; }

    /**
     * The setters replace the whole hook at once; they do no chaining and no null check.
     */
    public static void setAstralAltar(AstralAltar hook) { astralAltar = hook; }
    public static void setVaultAltar(VaultAltar hook) { vaultAltar = hook; }
    public static void setConstructionAltar(ConstructionAltar hook) { constructionAltar = hook; }
    public static void setRebuild(Rebuild hook) { rebuild = hook; }
    public static void setRingReceptacle(RingReceptacle hook) { ringReceptacle = hook; }
    public static void setInvocationStone(InvocationStone hook) { invocationStone = hook; }
}

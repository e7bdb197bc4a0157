/*
 * Keeps up to two single-item book stacks for the left altar half and saves them under the "Book"
 * and "SecondBook" NBT keys. It offers them both through direct setters and takers and through a
 * two-slot Container that the menu uses. Each setter, taker and Container write except
 * removeItemNoUpdate marks the entity changed and, on the server, asks the level to resend the
 * block so clients receive the full save from getUpdateTag. Container writes go through setStack,
 * which refuses items the hook does not accept as the matching book.
 */
package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the two books of the left half of a {@link ConstructionAltarBlock}: {@link #book} and
 * {@link #secondBook}.
 *
 * <p>It is also the {@link Container} and {@link MenuProvider} for {@link ConstructionAltarMenu},
 * and syncs every change to tracking clients.
 */
public class ConstructionAltarBlockEntity extends BlockEntity implements Container, MenuProvider {
    /** Container slot indices. */
    public static final int SLOT_BOOK = 0;
    /**
     * These indices must agree with the switches in getItem, setStack and canPlaceItem; SLOT_COUNT
     * is what getContainerSize reports.
     */
    public static final int SLOT_SECOND = 1;
    public static final int SLOT_COUNT = 2;

    /**
     * An empty stack means no book. Every assignment uses EMPTY, a copy or a parse result that
     * falls back to EMPTY, so neither field is null.
     */
    private ItemStack book = ItemStack.EMPTY;
    private ItemStack secondBook = ItemStack.EMPTY;

    public ConstructionAltarBlockEntity(BlockPos pos, BlockState state) {
        super(OrderFurniture.CONSTRUCTION_ALTAR_BE.get(), pos, state);
    }

    public ItemStack getBook() { return book; }

    public boolean hasBook() { return !book.isEmpty(); }

    public void setBook(ItemStack stack) {
        // Stores a one-item copy, so later shrinking of the caller's stack leaves the stored book
        // alone; an empty input clears the slot.
        book = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        setChanged();
        syncToClients();
    }

    public ItemStack takeBook() {
        // Returns the held stack itself rather than a copy, then clears the field; the result is
        // EMPTY if no book was held.
        ItemStack out = book;
        book = ItemStack.EMPTY;
        setChanged();
        syncToClients();
        return out;
    }

    public ItemStack getSecondBook() { return secondBook; }

    public boolean hasSecondBook() { return !secondBook.isEmpty(); }

    public void setSecondBook(ItemStack stack) {
        secondBook = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        setChanged();
        syncToClients();
    }

    public ItemStack takeSecondBook() {
        ItemStack out = secondBook;
        secondBook = ItemStack.EMPTY;
        setChanged();
        syncToClients();
        return out;
    }

    /** Push block state + this entity's update NBT to tracking clients. */
    private void syncToClients() {
        // Only the server sends updates. UPDATE_ALL makes the level resend the block entity's
        // update packet to every player tracking this chunk.
        if (level != null && !level.isClientSide) {
            // The same state is passed as old and new because the block does not change; the call
            // only triggers the resend of the update packet.
            BlockState blockState = getBlockState();
            level.sendBlockUpdated(worldPosition, blockState, blockState, Block.UPDATE_ALL);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save goes to clients, and empty slots are left out of it, so a removed book is
        // cleared on the client by loadAdditional's missing-key branch.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!book.isEmpty()) {
            // Empty stacks are not written, and loadAdditional reads a missing key back as EMPTY.
            tag.put("Book", book.save(registries));
        }
        if (!secondBook.isEmpty()) {
            tag.put("SecondBook", secondBook.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A stored stack that fails to parse also loads as EMPTY instead of failing the load.
        book = tag.contains("Book")
                ? ItemStack.parse(registries, tag.getCompound("Book")).orElse(ItemStack.EMPTY)
                : ItemStack.EMPTY;
        secondBook = tag.contains("SecondBook")
                ? ItemStack.parse(registries, tag.getCompound("SecondBook")).orElse(ItemStack.EMPTY)
                : ItemStack.EMPTY;
    }

    // ---------------------------------------------------------------------
    // Container — slot 0 is the book, slot 1 the second book. Each slot only
    // accepts its matching book.
    // ---------------------------------------------------------------------

    @Override public int getContainerSize() { return SLOT_COUNT; }

    @Override public boolean isEmpty() { return book.isEmpty() && secondBook.isEmpty(); }

    @Override
    public ItemStack getItem(int slot) {
        return switch (slot) {
            case SLOT_BOOK -> book;
            case SLOT_SECOND -> secondBook;
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        // The stored stack is shrunk in place rather than replaced, so the field holds a
        // zero-count stack that isEmpty treats as empty. For example, with a held book of count 1
        // and amount 64, out gets count 1 and the stored stack drops to 0.
        ItemStack out = stack.copyWithCount(Math.min(amount, stack.getCount()));
        stack.shrink(out.getCount());
        setChanged();
        syncToClients();
        return out;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Unlike removeItem, this sends no update to clients.
        ItemStack out = getItem(slot);
        setStack(slot, ItemStack.EMPTY);
        setChanged();
        return out;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        setStack(slot, stack);
        setChanged();
        syncToClients();
    }

    private void setStack(int slot, ItemStack stack) {
        if (slot == SLOT_BOOK) {
            // A non-matching item is dropped without error and the slot stays as it was, yet
            // setItem still marks the entity changed and syncs.
            if (!stack.isEmpty() && !OrderHooks.constructionAltar().isBook(stack)) return;
            book = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        } else if (slot == SLOT_SECOND) {
            if (!stack.isEmpty() && !OrderHooks.constructionAltar().isSecondBook(stack)) return;
            secondBook = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
        }
    }

    /** Each slot only accepts its matching book, as setStack keeps. */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return switch (slot) {
            case SLOT_BOOK -> OrderHooks.constructionAltar().isBook(stack);
            case SLOT_SECOND -> OrderHooks.constructionAltar().isSecondBook(stack);
            default -> false;
        };
    }

    @Override
    public boolean stillValid(Player player) {
        // Defers to the library's block-entity check, which fails once this entity is removed or
        // the player is out of reach.
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        book = ItemStack.EMPTY;
        secondBook = ItemStack.EMPTY;
        setChanged();
        syncToClients();
    }

    /** One book per slot. */
    @Override public int getMaxStackSize() { return 1; }

    // ---------------------------------------------------------------------
    // MenuProvider
    // ---------------------------------------------------------------------

    @Override
    public Component getDisplayName() {
        // The menu title is a translation key resolved on the client.
        return Component.translatable("menu.majestic_core.construction_altar");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        // The menu gets this entity as its container, together with its position.
        return new ConstructionAltarMenu(windowId, inventory, worldPosition, this);
    }
}

/*
 * Builds the altar menu from two book slots, then 27 main-inventory slots and 9 hotbar slots. The
 * book slots are backed by the altar block entity, or by an empty local container when no altar is
 * found at the position. On the server, each broadcastChanges and the closing of the menu compare
 * both book slots with their previous state. The altar is announced once for each change from
 * empty to filled. Shift-click sends altar items to the player and sends player items to whichever
 * book slot accepts them.
 */
package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.api.OrderHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Menu do altar de construção: dois slots de livro em cima do inventário do jogador.
 */
public class ConstructionAltarMenu extends AbstractContainerMenu {

    /** Slot do primeiro livro. */
    public static final int BOOK_SLOT = 0;
    /** Slot do segundo livro. */
    public static final int SECOND_BOOK_SLOT = 1;

    /**
     * Gives the level for the server check and is the player passed to the announcements.
     */
    private final Player player;
    /**
     * Null when the position holds no altar block entity; then announcements are skipped and
     * stillValid is always true.
     */
    @Nullable
    private final ConstructionAltarBlockEntity altar;
    private final Container container;
    /**
     * Seeded from the container at construction, so a book already in place when the menu opens is
     * not announced again.
     */
    private boolean hadBook;
    private boolean hadSecondBook;

    public ConstructionAltarMenu(int windowId, Inventory playerInventory, BlockPos pos,
                                 @Nullable ConstructionAltarBlockEntity altar) {
        super(OrderMenus.CONSTRUCTION_ALTAR.get(), windowId);
        this.player = playerInventory.player;
        this.altar = altar;
        // The fallback has SLOT_COUNT slots, so the book slots always have a backing container
        // even without an altar.
        this.container = altar != null ? altar : new SimpleContainer(ConstructionAltarBlockEntity.SLOT_COUNT);
        this.hadBook = !container.getItem(BOOK_SLOT).isEmpty();
        this.hadSecondBook = !container.getItem(SECOND_BOOK_SLOT).isEmpty();

        addSlot(new BookSlot(container, BOOK_SLOT, 77, 69, true));
        addSlot(new BookSlot(container, SECOND_BOOK_SLOT, 113, 69, false));

        // The main inventory uses indices 9 to 35. For example, row 2, col 8 gives 8 + 18 + 9 =
        // 35, drawn at x = 23 + 144 = 167, y = 123 + 36 = 159.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 23 + col * 18, 123 + row * 18));
            }
        }
        // Hotbar indices 0 to 8 sit in one row below the main inventory.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 23 + col * 18, 187));
        }
    }

    /**
     * Client-side constructor; reads the altar position sent when the menu was opened and looks up
     * the block entity there.
     */
    public ConstructionAltarMenu(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf data) {
        this(windowId, playerInventory, data.readBlockPos());
    }

    private ConstructionAltarMenu(int windowId, Inventory playerInventory, BlockPos pos) {
        this(windowId, playerInventory, pos, resolve(playerInventory, pos));
    }

    @Nullable
    private static ConstructionAltarBlockEntity resolve(Inventory inventory, BlockPos pos) {
        return inventory.player.level().getBlockEntity(pos) instanceof ConstructionAltarBlockEntity altar
                ? altar : null;
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        // Checks after the normal sync, so each tick the menu is open can catch a newly placed
        // book.
        checkBooksPlaced();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Checa também ao fechar o menu.
        checkBooksPlaced();
    }

    /** Cada livro é anunciado uma vez, quando o slot passa de vazio a cheio; só no servidor. */
    private void checkBooksPlaced() {
        // Returns early on the client, so announcements happen only on the server.
        if (!(player.level() instanceof ServerLevel)) {
            return;
        }
        // Clearing the flag when the slot empties means removing a book and putting one back
        // announces it again.
        if (container.getItem(BOOK_SLOT).isEmpty()) {
            hadBook = false;
        } else if (!hadBook) {
            hadBook = true;
            if (altar != null) {
                ConstructionAltarBlock.announceBook(player.level(), altar.getBlockPos(), player);
            }
        }
        if (container.getItem(SECOND_BOOK_SLOT).isEmpty()) {
            hadSecondBook = false;
        } else if (!hadSecondBook) {
            hadSecondBook = true;
            if (altar != null) {
                ConstructionAltarBlock.announceSecondBook(player.level(), altar.getBlockPos(), player);
            }
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return altar == null || altar.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returns a copy of the original stack when something moved, and EMPTY when nothing could
        // move or the item has no target.
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        int playerStart = ConstructionAltarBlockEntity.SLOT_COUNT;

        // Indices below SLOT_COUNT are treated as altar slots; the rest belong to the player.
        if (index < playerStart) {
            // Do altar para o inventário do jogador.
            if (!moveItemStackTo(stack, playerStart, slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (OrderHooks.constructionAltar().isBook(stack)) {
            // The book slot holds one item, so only one book moves and the rest of the stack stays
            // in the player's slot.
            if (!moveItemStackTo(stack, BOOK_SLOT, BOOK_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (OrderHooks.constructionAltar().isSecondBook(stack)) {
            if (!moveItemStackTo(stack, SECOND_BOOK_SLOT, SECOND_BOOK_SLOT + 1, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            return ItemStack.EMPTY;
        }

        // Clears the source slot if it was emptied; otherwise marks it changed so the smaller
        // count is synced.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return copy;
    }

    /** Slot seletivo: aceita só o livro certo, uma cópia por vez. */
    private static final class BookSlot extends Slot {
        private final boolean firstBook;

        /**
         * firstBook selects which book test mayPlace applies: the first book when true, the second
         * when false.
         */
        BookSlot(Container container, int slot, int x, int y, boolean firstBook) {
            super(container, slot, x, y);
            this.firstBook = firstBook;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // The slot accepts only stacks that pass the book test chosen by firstBook.
            return firstBook
                    ? OrderHooks.constructionAltar().isBook(stack)
                    : OrderHooks.constructionAltar().isSecondBook(stack);
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }

        @Override
        public int getMaxStackSize(ItemStack stack) {
            return 1;
        }
    }
}

package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The Receptacle's two input slots plus the player inventory. Each input slot only accepts the item
 * of its own material, up to that material's capacity.
 *
 * <p>On the client the block entity may be missing; the menu then works over an empty
 * {@link SimpleContainer} and {@link #stillValid} always holds.
 */
public class ReceptacleMenu extends AbstractContainerMenu {

    public static final int BRICK_SLOT = ReceptacleBlockEntity.SLOT_BRICK;
    public static final int KEYSTONE_SLOT = ReceptacleBlockEntity.SLOT_KEYSTONE;

    @Nullable private final ReceptacleBlockEntity receptacle;
    private final ReceptacleBlock kind;

    // Slot capacities, resolved once when the menu opens.
    private final int brickCap;
    private final int keystoneCap;

    /** Server-side open: bound to the block entity. */
    public ReceptacleMenu(int containerId, Inventory playerInventory, ReceptacleBlockEntity receptacle) {
        this(containerId, playerInventory, receptacle, receptacle.kind());
    }

    private ReceptacleMenu(int containerId, Inventory playerInventory, @Nullable ReceptacleBlockEntity receptacle,
            ReceptacleBlock kind) {
        super(OrderMenus.RECEPTACLE.get(), containerId);
        this.receptacle = receptacle;
        this.kind = kind;

        // With no block entity, the slots sit over a throwaway container; input there never
        // reaches the Receptacle, and closing triggers no booking.
        Container container = receptacle != null ? receptacle : new SimpleContainer(ReceptacleBlockEntity.SLOT_COUNT);
        // The caps are read once when the menu opens; a capacity change while the menu is open
        // does not affect it.
        brickCap = ReceptacleBlockEntity.capFor(kind, BRICK_SLOT);
        keystoneCap = ReceptacleBlockEntity.capFor(kind, KEYSTONE_SLOT);

        addSlot(new ReceptacleSlot(container, BRICK_SLOT, 64, 49, brickCap, kind));
        addSlot(new ReceptacleSlot(container, KEYSTONE_SLOT, 64, 81, keystoneCap, kind));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the three main rows; indices 0 to 8, added next,
                // are the hotbar. Menu slots 0 and 1 are the inputs, and quickMoveStack relies on
                // that order.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 38 + col * 18, 121 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 38 + col * 18, 183));
        }
    }

    /** Client-side open: the position arrives with the open packet. */
    public ReceptacleMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        // The block position must be the first value the server writes into the open packet's
        // extra data.
        this(containerId, playerInventory, extraData.readBlockPos());
    }

    private ReceptacleMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        this(containerId, playerInventory, resolve(playerInventory, pos), kindAt(playerInventory, pos));
    }

    /** The Receptacle block at the position, or the plain Receptacle if there is none. */
    private static ReceptacleBlock kindAt(Inventory playerInventory, BlockPos pos) {
        return playerInventory.player.level().getBlockState(pos).getBlock() instanceof ReceptacleBlock kind
                ? kind : OrderFurniture.RECEPTACLE.get();
    }

    @Nullable
    private static ReceptacleBlockEntity resolve(Inventory playerInventory, BlockPos pos) {
        return playerInventory.player.level().getBlockEntity(pos) instanceof ReceptacleBlockEntity receptacle
                ? receptacle : null;
    }

    /** The Receptacle block this screen belongs to. */
    public ReceptacleBlock kind() {
        return kind;
    }

    /** What the first slot takes. */
    public Item firstItem() {
        return kind.firstItem();
    }

    /** What the second slot takes. */
    public Item secondItem() {
        return kind.secondItem();
    }

    /** How many items the first slot accepts. */
    public int brickCap() {
        return brickCap;
    }

    /** How many items the second slot accepts. */
    public int keystoneCap() {
        return keystoneCap;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // A client-side close, or one with no block entity behind it, never books anything.
        if (player.level() instanceof ServerLevel && receptacle != null) {
            receptacle.onClosed();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // Without a block entity the menu always stays valid and is never closed for distance.
        return receptacle == null || receptacle.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        int inputs = ReceptacleBlockEntity.SLOT_COUNT;

        if (index < inputs) {
            // Passing true fills the player slots from the end, so the hotbar is tried first.
            if (!this.moveItemStackTo(stack, inputs, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, inputs, false)) {
            // Routes through the slots' own maxStackSize, so the cap still holds.
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return moved;
    }

    /** An input slot that takes only its own material's item, up to the given capacity. */
    private static final class ReceptacleSlot extends Slot {
        private final int cap;
        private final ReceptacleBlock kind;

        ReceptacleSlot(Container container, int slot, int x, int y, int cap, ReceptacleBlock kind) {
            super(container, slot, x, y);
            this.cap = cap;
            this.kind = kind;
        }

        @Override
        public int getMaxStackSize() {
            return cap;
        }

        @Override
        public int getMaxStackSize(ItemStack stack) {
            // Applies the capacity whatever the item, so even an item that stacks to 64 is held to
            // the cap.
            return getMaxStackSize();
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return switch (getContainerSlot()) {
                case BRICK_SLOT -> stack.is(kind.firstItem());
                case KEYSTONE_SLOT -> stack.is(kind.secondItem());
                default -> false;
            };
        }
    }
}

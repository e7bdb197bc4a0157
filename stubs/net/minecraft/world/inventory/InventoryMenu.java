// Stand-in for Minecraft 1.21.1: the player's own inventory menu (what Majestic Core calls).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The menu over the player's own inventory, open whenever no other menu is. The stand-in keeps
 * only the 36 main slots: menu slots 0 to 26 are the main rows (inventory 9 to 35), 27 to 35 the
 * hotbar (inventory 0 to 8); there are no crafting, armour or offhand slots. It has no menu type,
 * as in the game.
 */
public class InventoryMenu extends AbstractContainerMenu {
    private static final int HOTBAR_START = 27;
    /** Whether this is the server's copy. */
    public final boolean active;

    /**
     * The owner is ignored here; the game keeps it as the menu's owner.
     */
    public InventoryMenu(Inventory playerInventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /** Between the main rows and the hotbar. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        boolean fromMain = index < HOTBAR_START;
        if (!moveItemStackTo(stack, fromMain ? HOTBAR_START : 0, fromMain ? slots.size() : HOTBAR_START, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return moved;
    }
}

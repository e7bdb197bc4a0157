// Stand-in for Minecraft 1.21.1: the player's inventory (what Majestic Core calls).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * A player's 36 main slots: 0 to 8 are the hotbar, 9 to 35 the three rows above it, as in the
 * game. The stand-in has no armour or offhand slots.
 */
public class Inventory implements Container {
    /** Hotbar slots come first: 0 to 8. */
    private static final int HOTBAR_SIZE = 9;

    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    /** The selected hotbar slot, 0 to 8. */
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    /** The inventory's name, as a container screen labels it. */
    public Component getDisplayName() {
        return Component.translatable("container.inventory");
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() {
        return selected >= 0 && selected < HOTBAR_SIZE ? items.get(selected) : ItemStack.EMPTY;
    }

    /**
     * Puts as much of {@code stack} as fits into the inventory, shrinking it by what was taken:
     * first onto matching stacks (the selected slot before the others), then into empty slots in
     * order. True when anything was taken.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        mergeInto(selected, stack);
        for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
            mergeInto(slot, stack);
        }
        for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
            if (items.get(slot).isEmpty()) {
                items.set(slot, stack.split(getMaxStackSize(stack)));
            }
        }
        return stack.getCount() < before;
    }

    /** Moves what fits of {@code stack} onto a matching stack in {@code slot}. */
    private void mergeInto(int slot, ItemStack stack) {
        if (slot < 0 || slot >= items.size()) {
            return;
        }
        ItemStack held = items.get(slot);
        if (held.isEmpty() || !ItemStack.isSameItemSameComponents(held, stack)) {
            return;
        }
        int moved = Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount());
        if (moved > 0) {
            held.grow(moved);
            stack.shrink(moved);
        }
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(items, slot, amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /** The stand-in keeps no change counter, so there is nothing to mark. */
    @Override
    public void setChanged() {}

    /** The owner can always use their own inventory in the stand-in; other players can't. */
    @Override
    public boolean stillValid(Player player) {
        return player == this.player;
    }

    @Override
    public void clearContent() {
        items.clear();
    }
}

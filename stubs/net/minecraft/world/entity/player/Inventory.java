// Stand-in for Minecraft 1.21.1: the player's inventory (what Majestic Core calls).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * A player's 36 main slots: 0 to 8 are the hotbar, 9 to 35 the three rows above it, as in the
 * game. The stand-in has no armour or offhand slots.
 */
public class Inventory extends SimpleContainer {

    /** The selected hotbar slot, 0 to 8. */
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    /** The inventory's name, as a container screen labels it. */
    public Component getDisplayName() {
        return Component.translatable("container.inventory");
    }

    /** The stack in the selected hotbar slot. */
    public ItemStack getSelected() {
        return getItem(selected);
    }

    /** Only its owner uses a player's inventory. */
    @Override
    public boolean stillValid(Player player) {
        return player == this.player;
    }
}

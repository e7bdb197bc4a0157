// Stand-in for Minecraft 1.21.1: what a player can open a menu on (what Majestic Core calls).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

/**
 * Names a menu and builds it for a player. In the game the building half is the separate
 * MenuConstructor; nothing here needs the split, so it is one interface.
 */
public interface MenuProvider {
    Component getDisplayName();

    /** The server-side menu, or null when the player may not open it. */
    @Nullable
    AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}

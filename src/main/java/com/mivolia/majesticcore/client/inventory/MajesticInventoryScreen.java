package com.mivolia.majesticcore.client.inventory;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Player;

/**
 * The player's inventory screen as Majestic Core opens it, in place of the vanilla one (see
 * {@link InventoryScreenReplacer}).
 *
 * <p>It must stay a subclass of InventoryScreen and never InventoryScreen itself: the replacer swaps
 * only the exact vanilla class, so opening this screen does not trigger another swap.
 */
public class MajesticInventoryScreen extends InventoryScreen {

    /**
     * The screen is built exactly as the vanilla one for the given player; only its class differs,
     * and the class is what the replacer checks.
     */
    public MajesticInventoryScreen(Player player) {
        super(player);
    }
}

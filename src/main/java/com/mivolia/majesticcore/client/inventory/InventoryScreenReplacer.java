package com.mivolia.majesticcore.client.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Swaps the vanilla player inventory screen for {@link MajesticInventoryScreen}.
 *
 * <p>The screen-opening event fires for every screen, so the swap is gated on screen
 * identity: only when the vanilla {@code InventoryScreen} itself - hence the exact-class
 * test rather than {@code instanceof} - is about to open. Every other screen is left
 * untouched.
 */
@EventBusSubscriber(modid = "majestic_core", value = Dist.CLIENT)
public final class InventoryScreenReplacer {

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // Opening is fired for every screen, including a null close request; the exact-class test
        // keeps subclasses of InventoryScreen, and the replacement screen itself, from being
        // swapped again.
        if (event.getNewScreen() == null
                || event.getNewScreen().getClass() != InventoryScreen.class) {
            return;
        }
        // Without a local player there is nothing to build the replacement from, so the vanilla
        // screen opens as requested.
        if (Minecraft.getInstance().player == null) {
            return;
        }
        // The replacement reads the player at open time; it is never cached here.
        event.setNewScreen(new MajesticInventoryScreen(Minecraft.getInstance().player));
    }

    private InventoryScreenReplacer() {
    }
}

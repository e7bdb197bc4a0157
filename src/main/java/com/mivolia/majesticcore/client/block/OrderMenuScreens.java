/*
 * Registers client screen factories for the three order menu types when NeoForge fires
 * RegisterMenuScreensEvent, so opening one of those menus builds its matching screen.
 */
package com.mivolia.majesticcore.client.block;

import com.mivolia.majesticcore.content.block.OrderMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Binds each order station menu to its screen.
 */
@EventBusSubscriber(modid = "majestic_core", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class OrderMenuScreens {

    /**
     * Runs once on the mod bus, on the client only.
     */
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Each lambda adapts a screen constructor to the menu, player inventory and title the
        // event passes in; the menu type given first decides which screen is built.
        event.register(OrderMenus.RECEPTACLE.get(), (menu, inventory, title) ->
                new ReceptacleScreen(menu, inventory, title));
        event.register(OrderMenus.CONSTRUCTION_ALTAR.get(), (menu, inventory, title) ->
                new ConstructionAltarScreen(menu, inventory, title));
        event.register(OrderMenus.RING_RECEPTACLE.get(), (menu, inventory, title) ->
                new RingReceptacleScreen(menu, inventory, title));
    }

    private OrderMenuScreens() {}
}

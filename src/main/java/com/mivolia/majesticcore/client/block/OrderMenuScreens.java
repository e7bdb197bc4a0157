package com.mivolia.majesticcore.client.block;

import com.mivolia.majesticcore.content.block.ConstructionAltarMenu;
import com.mivolia.majesticcore.content.block.OrderMenus;
import com.mivolia.majesticcore.content.block.ReceptacleMenu;
import com.mivolia.majesticcore.content.block.RingReceptacleMenu;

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
     * Runs once on the mod bus, on the client only; each cast relies on the registered menu type
     * creating that menu class.
     */
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        event.register(OrderMenus.RECEPTACLE.get(), (menu, inventory, title) ->
                new ReceptacleScreen((ReceptacleMenu) menu, inventory, title));
        event.register(OrderMenus.CONSTRUCTION_ALTAR.get(), (menu, inventory, title) ->
                new ConstructionAltarScreen((ConstructionAltarMenu) menu, inventory, title));
        event.register(OrderMenus.RING_RECEPTACLE.get(), (menu, inventory, title) ->
                new RingReceptacleScreen((RingReceptacleMenu) menu, inventory, title));
    }

    /**
     * Holds static event handlers only and is never instantiated.
     */
    private OrderMenuScreens() {}
}

package com.mivolia.majesticcore.content.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The Majestic Core's menu types. Each one is created through {@link IMenuTypeExtension}, so the
 * client-side menu is built from the extra data sent with the open packet.
 */
public final class OrderMenus {
    /**
     * Every menu type below is registered under the "majestic_core" namespace.
     */
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "majestic_core");

    /**
     * Built with IMenuTypeExtension so the client can call the ReceptacleMenu constructor that
     * reads the open packet's buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ReceptacleMenu>> RECEPTACLE =
            MENUS.register("receptacle", () -> IMenuTypeExtension.create(ReceptacleMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ConstructionAltarMenu>> CONSTRUCTION_ALTAR =
            MENUS.register("construction_altar", () -> IMenuTypeExtension.create(ConstructionAltarMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<RingReceptacleMenu>> RING_RECEPTACLE =
            MENUS.register("ring_receptacle", () -> IMenuTypeExtension.create(RingReceptacleMenu::new));

    private OrderMenus() {}

    /**
     * Must be called with the mod event bus during construction, or none of these holders can be
     * resolved.
     */
    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}

/*
 * Client-only listener on the mod bus that ties the Order furniture's block entity types to their
 * renderers and gives the arcane safe item a custom item renderer. Both handlers run on events the
 * client posts during startup. Each handler resolves the registered types with get, so it must run
 * after those types are registered.
 */
package com.mivolia.majesticcore.client;

import com.mivolia.majesticcore.MajesticCore;
import com.mivolia.majesticcore.client.block.ArcaneSafeRenderer;
import com.mivolia.majesticcore.client.block.ConstructionAltarMarkerRenderer;
import com.mivolia.majesticcore.client.block.ConstructionAltarRenderer;
import com.mivolia.majesticcore.client.block.VaultAltarRenderer;
import com.mivolia.majesticcore.client.item.ArcaneSafeItemRenderer;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = MajesticCore.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class OrderFurnitureClient {

    private OrderFurnitureClient() {}

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each call pairs a block entity type with a renderer constructor reference, which the
        // game calls with a context whenever it builds renderers.
        event.registerBlockEntityRenderer(OrderFurniture.ARCANE_SAFE_BE.get(), ArcaneSafeRenderer::new);
        event.registerBlockEntityRenderer(OrderFurniture.VAULT_ALTAR_BE.get(), VaultAltarRenderer::new);
        event.registerBlockEntityRenderer(OrderFurniture.CONSTRUCTION_ALTAR_BE.get(), ConstructionAltarRenderer::new);
        event.registerBlockEntityRenderer(OrderFurniture.CONSTRUCTION_ALTAR_MARKER_BE.get(), ConstructionAltarMarkerRenderer::new);
    }

    /**
     * Gives the arcane safe item its own renderer, created lazily on first use.
     */
    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // The anonymous extension holds a single cached renderer and applies only to the arcane
        // safe item.
        event.registerItem(new IClientItemExtensions() {
            private @Nullable ArcaneSafeItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request rather than at registration, and
                // every later call returns that same instance.
                if (renderer == null) renderer = new ArcaneSafeItemRenderer();
                return renderer;
            }
        }, OrderFurniture.ARCANE_SAFE_ITEM.get());
    }
}

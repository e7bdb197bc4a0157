// Stand-in for Minecraft 1.21.1: the game's model layers (only the ones Majestic Core uses).
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** Model layer ids. */
public final class ModelLayers {

    /** The enchanting table's book. */
    public static final ModelLayerLocation BOOK =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "book"), "main");

    private ModelLayers() {}
}

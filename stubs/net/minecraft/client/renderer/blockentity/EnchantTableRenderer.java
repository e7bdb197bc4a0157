// Stand-in for Minecraft 1.21.1: the enchanting table renderer (only the book texture Majestic Core uses).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;

/** Holds the book texture; the table itself is not drawn by the stand-in. */
public final class EnchantTableRenderer {

    public static final Material BOOK_LOCATION = new Material(TextureAtlas.LOCATION_BLOCKS,
            ResourceLocation.fromNamespaceAndPath("minecraft", "entity/enchanting_table_book"));

    private EnchantTableRenderer() {}
}

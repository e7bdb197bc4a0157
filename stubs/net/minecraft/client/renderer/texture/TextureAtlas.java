// Stand-in for Minecraft 1.21.1: texture atlases (only the ids Majestic Core uses).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** Atlas ids. */
public final class TextureAtlas {

    /** The atlas block textures are stitched into. */
    public static final ResourceLocation LOCATION_BLOCKS =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");

    private TextureAtlas() {}
}

// Stand-in for Minecraft 1.21.1: render types (only the ones Majestic Core asks for).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** How geometry is drawn: a named kind of pass over a texture. Equal when both match. */
public record RenderType(String name, ResourceLocation texture) {

    public static RenderType entitySolid(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }
}

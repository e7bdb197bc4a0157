// Stand-in for Minecraft 1.21.1: a texture within an atlas.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** A sprite of an atlas. */
public class Material {

    private final ResourceLocation atlasLocation;

    // The sprite is never looked up in the stand-in: only the atlas decides the buffer.
    public Material(ResourceLocation atlasLocation, ResourceLocation texture) {
        this.atlasLocation = atlasLocation;
    }

    /** The buffer for the atlas, in the render type the caller builds for it. */
    public VertexConsumer buffer(MultiBufferSource buffers, Function<ResourceLocation, RenderType> renderType) {
        // The game wraps the buffer to map UVs to the sprite; the stand-in has no UVs to map.
        return buffers.getBuffer(renderType.apply(atlasLocation));
    }
}

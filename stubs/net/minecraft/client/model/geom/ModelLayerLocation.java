// Stand-in for Minecraft 1.21.1: the id of a model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** A model id and the layer within it. */
public record ModelLayerLocation(ResourceLocation model, String layer) {}

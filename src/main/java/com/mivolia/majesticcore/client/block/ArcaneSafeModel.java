/*
 * Supplies GeckoLib with fixed geometry, animation and texture locations in the majestic_core
 * namespace.
 */
package com.mivolia.majesticcore.client.block;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class ArcaneSafeModel<T extends GeoAnimatable> extends GeoModel<T> {

    /**
     * Built once and shared by every instance; each getter ignores its argument, so every
     * animatable of type T renders with the same three assets.
     */
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("majestic_core", "geo/arcane_safe.geo.json");
    private static final ResourceLocation ANIMATION =
            ResourceLocation.fromNamespaceAndPath("majestic_core", "animations/arcane_safe.animation.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("majestic_core", "textures/block/arcane_safe.png");

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return ANIMATION;
    }
}

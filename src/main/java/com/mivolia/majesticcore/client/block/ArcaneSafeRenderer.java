/*
 * Renders the arcane safe block entity through GeckoLib, giving each renderer instance its own
 * ArcaneSafeModel to supply geometry, texture and animation.
 */
package com.mivolia.majesticcore.client.block;

import com.mivolia.majesticcore.content.block.ArcaneSafeBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ArcaneSafeRenderer extends GeoBlockRenderer<ArcaneSafeBlockEntity> {

    public ArcaneSafeRenderer(BlockEntityRendererProvider.Context context) {
        super(new ArcaneSafeModel<>());
    }
}

package com.mivolia.majesticcore.client.item;

import com.mivolia.majesticcore.client.block.ArcaneSafeModel;
import com.mivolia.majesticcore.content.item.ArcaneSafeItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Renders the {@link ArcaneSafeItem} with the GeckoLib arcane safe model.
 */
public class ArcaneSafeItemRenderer extends GeoItemRenderer<ArcaneSafeItem> {

    /**
     * The model is typed by the item class through the diamond, so one model class serves both
     * block and item renderers.
     */
    public ArcaneSafeItemRenderer() {
        super(new ArcaneSafeModel<>());
    }
}

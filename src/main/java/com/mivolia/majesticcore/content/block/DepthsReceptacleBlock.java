/*
 * Sets up a progressive receptacle tied to two fixed stone ids from the majestic_core namespace.
 * It also supplies its own codec and menu title translation key.
 */
package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Receptáculo das profundezas, ligado às pedras celestial e infernal; progressivo.
 */
public class DepthsReceptacleBlock extends ReceptacleBlock {

    private static final MapCodec<DepthsReceptacleBlock> CODEC = simpleCodec(DepthsReceptacleBlock::new);

    public DepthsReceptacleBlock(BlockBehaviour.Properties properties) {
        // The celestial and infernal stone ids are passed to ReceptacleBlock's constructor, which
        // decides how they are used.
        super(properties,
                ResourceLocation.fromNamespaceAndPath("majestic_core", "celestial_stone"),
                ResourceLocation.fromNamespaceAndPath("majestic_core", "infernal_stone"));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public String menuTitleKey() {
        return "menu.majestic_core.receptacle_depths";
    }

    @Override
    public boolean isProgressive() {
        return true;
    }
}

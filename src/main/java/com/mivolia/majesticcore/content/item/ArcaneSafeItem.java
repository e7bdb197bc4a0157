/*
 * Gives the safe block's item a GeckoLib model. Each item instance owns an animation cache, and
 * its single controller pins the model to the block entity's closed animation, so the item's look
 * never depends on any block entity.
 */
package com.mivolia.majesticcore.content.item;

import com.mivolia.majesticcore.content.block.ArcaneSafeBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The placed form's inventory item. Its display always plays the block's
 * closed door animation; the item itself holds no state.
 */
public class ArcaneSafeItem extends BlockItem implements GeoItem {

    /**
     * GeckoLib reads per-render animation state for this item from this cache through
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ArcaneSafeItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 ticks means no blend. The handler returns
        // setAndContinue(CLOSED) on every frame, so the controller never leaves that animation.
        controllers.add(new AnimationController<>(this, "door", 0,
                state -> state.setAndContinue(ArcaneSafeBlockEntity.CLOSED)));
    }
}

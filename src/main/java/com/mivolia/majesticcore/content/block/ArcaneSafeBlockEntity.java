package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The placed arcane safe, drawn by GeckoLib with its door closed. It holds no items.
 */
public class ArcaneSafeBlockEntity extends BlockEntity implements GeoBlockEntity {

    /** The closed door, looped; the safe's item plays it too. */
    public static final RawAnimation CLOSED = RawAnimation.begin().thenLoop("animation.arcane_safe.closed");

    /**
     * The cache is per block entity and holds that safe's animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ArcaneSafeBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from the registry when the entity is built, so ARCANE_SAFE_BE must
        // already be registered.
        super(OrderFurniture.ARCANE_SAFE_BE.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No transition: the door is shut from the first frame.
        controllers.add(new AnimationController<>(this, "door", 0, state -> state.setAndContinue(CLOSED)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // This always returns the one cache built with the entity.
        return cache;
    }
}

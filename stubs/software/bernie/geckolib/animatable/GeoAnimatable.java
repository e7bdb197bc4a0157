// Stand-in for GeckoLib 4: anything GeckoLib animates.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

/** An animated object: it names its controllers and keeps their state in a cache. */
public interface GeoAnimatable {

    /** Adds this object's animation controllers. */
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    /** The cache holding this object's animation state, usually one per object. */
    AnimatableInstanceCache getAnimatableInstanceCache();
}

// Stand-in for GeckoLib 4: helpers (what Majestic Core calls).
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

/** GeckoLib's helpers. */
public final class GeckoLibUtil {

    private GeckoLibUtil() {}

    /** A fresh cache for the animatable's animation state. */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return new AnimatableInstanceCache(animatable);
    }
}

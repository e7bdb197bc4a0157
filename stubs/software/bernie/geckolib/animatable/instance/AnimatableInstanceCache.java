// Stand-in for GeckoLib 4: an animatable's per-instance animation state.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;

/** Holds one animation manager per instance id, built on first use from the animatable's controllers. */
public class AnimatableInstanceCache {

    private final GeoAnimatable animatable;
    /**
     * Here every animatable keeps one manager per id, while GeckoLib's own cache class is
     * abstract.
     */
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        // The manager was built for this cache's animatable, whose type the caller names.
        return (AnimatableManager<T>) managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(animatable));
    }
}

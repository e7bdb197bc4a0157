// Stand-in for GeckoLib 4: an animated block entity.
package software.bernie.geckolib.animatable;

/** A block entity GeckoLib animates. */
public interface GeoBlockEntity extends GeoAnimatable {
}

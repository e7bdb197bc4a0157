// Stand-in for GeckoLib 4: an animated item.
package software.bernie.geckolib.animatable;

/** An item GeckoLib animates. */
public interface GeoItem extends GeoAnimatable {
}

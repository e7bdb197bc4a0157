// Stand-in for GeckoLib 4: the item renderer for animated items.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/** Draws an animated item from its model; the stand-in draws nothing. */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {

    /**
     * The model is ignored here, whereas GeckoLib's renderer keeps it.
     */
    public GeoItemRenderer(GeoModel<T> model) {
    }
}

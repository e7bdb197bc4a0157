// Stand-in for Minecraft 1.21.1: a true/false property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A property that is false or true. */
public final class BooleanProperty extends Property<Boolean> {

    private BooleanProperty(String name) {
        super(name, List.of(false, true));
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }
}

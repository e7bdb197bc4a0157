// Stand-in for Minecraft 1.21.1: how an item is being shown (only the contexts Majestic Core uses).
package net.minecraft.world.item;

/** Where an item is drawn, which picks the model's display transform. */
public enum ItemDisplayContext {
    /** Lying in the world, as a dropped item. */
    GROUND
}

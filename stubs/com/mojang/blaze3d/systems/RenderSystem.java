// Stand-in for Minecraft 1.21.1: the render state switches Majestic Core's screens call.
package com.mojang.blaze3d.systems;

/**
 * The stand-in draws nothing, so the switches only have to exist: there is no blend state for a
 * run to read.
 */
public final class RenderSystem {

    private RenderSystem() {}

    /**
     * This does nothing here; in Minecraft it sets GL blending.
     */
    public static void enableBlend() {}

    public static void disableBlend() {}
}

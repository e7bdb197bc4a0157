// Stand-in for Minecraft 1.21.1: the renderer for items drawn by code rather than by a model.
package net.minecraft.client.renderer;

/** Base of the custom item renderers; the stand-in's draws nothing of its own. */
public class BlockEntityWithoutLevelRenderer {
}

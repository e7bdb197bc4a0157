// Stand-in for Minecraft 1.21.1: the tree feature type.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;

/** Grows a tree. */
public class TreeFeature extends Feature<JsonObject> {
}

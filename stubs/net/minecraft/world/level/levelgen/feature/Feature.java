// Stand-in for Minecraft 1.21.1: a feature type, looked up by id from a configured feature's "type".
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** A kind of world feature; its configuration is kept as read. */
public abstract class Feature<FC> {

    public static final TreeFeature TREE = new TreeFeature();

    /** The feature type of the id, or null when this host has none. */
    public static @Nullable Feature<com.google.gson.JsonObject> byId(ResourceLocation id) {
        return id.equals(ResourceLocation.withDefaultNamespace("tree")) ? TREE : null;
    }
}

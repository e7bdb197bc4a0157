// Stand-in for Minecraft 1.21.1: a tag of a registry, whose members come from data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.tags;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

/** A named tag in one registry. */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /**
     * The ids this tag names, merged over every data file of the tag on the class path; an entry
     * {@code #ns:path} pulls in that tag's members.
     */
    public Set<ResourceLocation> members() {
        Set<ResourceLocation> ids = new HashSet<>();
        String dir = "tags/" + registry.location().getPath() + "/";
        for (JsonElement file : ResourceManager.readAll(location.getNamespace(), dir + location.getPath() + ".json")) {
            for (JsonElement value : file.getAsJsonObject().getAsJsonArray("values")) {
                // An object entry with id and required, which the game's tag files allow, throws
                // here.
                String id = value.getAsString();
                if (id.startsWith("#")) {
                    ids.addAll(new TagKey<>(registry, ResourceLocation.parse(id.substring(1))).members());
                } else {
                    ids.add(ResourceLocation.parse(id));
                }
            }
        }
        return ids;
    }
}

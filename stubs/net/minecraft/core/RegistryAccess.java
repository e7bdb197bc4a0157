// Stand-in for Minecraft 1.21.1: the registries of a level, built-in ones and those read from data packs.
package net.minecraft.core;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;

/** Every registry by key. */
public interface RegistryAccess extends HolderLookup.Provider {

    /** The one registry access of this host: built-in registries plus the data-pack ones. */
    RegistryAccess DATA_PACKS = new RegistryAccess() {
        private final Map<ResourceKey<?>, Registry<?>> data = new ConcurrentHashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
            if (key.equals(Registries.CONFIGURED_FEATURE)) {
                // The game loads every configured feature when data packs load; this stub reads
                // each from its file on first request.
                return (Registry<E>) data.computeIfAbsent(key, k -> new Registry<>(null, this::feature));
            }
            Registry<?> builtIn = BuiltInRegistries.REGISTRY.get(key.location());
            if (builtIn == null) throw new IllegalStateException("Missing registry: " + key);
            return (Registry<E>) builtIn;
        }

        /** A configured feature read from data/<ns>/worldgen/configured_feature; its type picks the feature. */
        private ConfiguredFeature<?, ?> feature(ResourceLocation id) {
            return ResourceManager.read(id.getNamespace(), "worldgen/configured_feature/" + id.getPath() + ".json")
                    .map(json -> {
                        JsonObject object = json.getAsJsonObject();
                        Feature<JsonObject> feature = Feature.byId(ResourceLocation.parse(object.get("type").getAsString()));
                        return feature == null ? null : new ConfiguredFeature<>(feature, object.getAsJsonObject("config"));
                    })
                    .orElse(null);
        }
    };

    <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key);
}

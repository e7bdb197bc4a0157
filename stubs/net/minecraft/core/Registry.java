// Stand-in for Minecraft 1.21.1: a registry of values by id, in registration order, with aliases.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Values by id. A defaulted registry answers its default id and value for what it does not hold;
 * a data-pack registry reads an entry the first time it is asked for.
 */
public class Registry<T> implements Iterable<T> {

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, ResourceLocation> aliases = new LinkedHashMap<>();
    private final @Nullable ResourceLocation defaultId;
    private final @Nullable Function<ResourceLocation, T> loader;
    private Consumer<T> onAdd = value -> {};

    public Registry(@Nullable ResourceLocation defaultId, @Nullable Function<ResourceLocation, T> loader) {
        this.defaultId = defaultId;
        this.loader = loader;
    }

    /** Runs for every value added, as the game's registry callbacks do. */
    public Registry<T> onAdd(Consumer<T> callback) {
        this.onAdd = callback;
        return this;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // No freezing here: the game throws on registering into a frozen registry, while this stub
        // accepts registrations at any time.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        registry.onAdd.accept(value);
        return value;
    }

    /** Makes {@code from} resolve to {@code to}. */
    public void addAlias(ResourceLocation from, ResourceLocation to) {
        aliases.put(from, to);
    }

    private ResourceLocation resolve(ResourceLocation id) {
        ResourceLocation seen = id;
        while (aliases.containsKey(seen) && !byId.containsKey(seen)) seen = aliases.get(seen);
        return seen;
    }

    /** The value at the id (after aliases), else the default value, else null. */
    public @Nullable T get(@Nullable ResourceLocation id) {
        T value = id == null ? null : lookup(resolve(id));
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    private @Nullable T lookup(ResourceLocation id) {
        T value = byId.get(id);
        if (value == null && loader != null) {
            value = loader.apply(id);
            if (value != null) register(this, id, value);
        }
        return value;
    }

    /** The value's id, else the default id, else null. */
    public @Nullable ResourceLocation getKey(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null ? id : defaultId;
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(resolve(id));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(lookup(resolve(key.location()))).map(Holder.Reference::new);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}

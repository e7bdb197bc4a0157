// Stand-in for NeoForge 21.1: a registry entry by id, resolved once its registry has been filled.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The entry a DeferredRegister will register under this key. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {

    private final ResourceKey<R> key;
    private final ResourceKey<? extends Registry<R>> registryKey;

    /**
     * No equals here, so two holders of one key differ; NeoForge's compare by key.
     */
    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceKey<R> key) {
        this.registryKey = registryKey;
        this.key = key;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    public boolean isBound() {
        Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryKey.location());
        return registry != null && registry.containsKey(key.location());
    }

    /** The registered value; fails before the registry event has filled it. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isBound()) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) BuiltInRegistries.REGISTRY.get(registryKey.location()).get(key.location());
    }

    @Override
    public R value() {
        return get();
    }
}

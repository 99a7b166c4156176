// Stand-in: registry.
package net.minecraft.core;

import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }
    /**
     * Re-registering an id silently overwrites it here; the game's registry rejects duplicate keys
     * and frozen registries.
     */
    public static <T> T register(Registry<T> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { T value = byId.get(id); return value != null || defaultId == null ? value : byId.get(defaultId); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
}

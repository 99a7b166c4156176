// Stand-in: NeoForge deferred holder.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

import java.util.function.*;

/**
 * Unlike NeoForge's holder, this is not a Holder and it looks the registry up again on every get.
 */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public T get() {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
        if (!registry.containsKey(key.location())) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) registry.get(key.location());
    }
    public ResourceLocation getId() { return key.location(); }
}

// Stand-in: NeoForge registration event, one per registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

import java.util.function.*;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) { if (key.equals(registryKey)) Registry.register((Registry<T>) BuiltInRegistries.REGISTRY.get(key.location()), id, value.get()); }
}

// Stand-in: NeoForge model events.
package net.neoforged.neoforge.client.event;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.model.geometry.*;

import java.util.*;

public abstract class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent {
        private final Map<ResourceLocation, IGeometryLoader<?>> loaders;
        public RegisterGeometryLoaders(Map<ResourceLocation, IGeometryLoader<?>> loaders) { this.loaders = loaders; }
        /**
         * A repeated key replaces the loader here; NeoForge rejects it.
         */
        public void register(ResourceLocation key, IGeometryLoader<?> loader) { loaders.put(key, loader); }
    }
}

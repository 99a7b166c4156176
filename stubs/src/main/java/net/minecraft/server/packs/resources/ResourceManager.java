// Stand-in: resource manager.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.*;

import java.util.*;

public class ResourceManager {
    /**
     * Reads only the classpath, not loaded resource packs.
     */
    public Optional<Resource> getResource(ResourceLocation id) { return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath())).map(Resource::new); }
}

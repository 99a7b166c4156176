// Stand-in: NeoForge mod container.
package net.neoforged.fml;

import net.neoforged.fml.config.*;

import java.util.*;

public class ModContainer {
    public final Map<ModConfig.Type, IConfigSpec> configs = new HashMap<>();
    /**
     * Stores the spec; no file loads.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.put(type, spec); }
}

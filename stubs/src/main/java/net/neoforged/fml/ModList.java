// Stand-in: NeoForge list of loaded mods.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static ModList instance;
    private final Set<String> modIds;
    private ModList(Set<String> modIds) { this.modIds = modIds; }
    public static ModList of(Set<String> modIds) { return instance = new ModList(modIds); }
    /**
     * Returns null until of has been called.
     */
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return modIds.contains(modId); }
    public Set<String> getModIds() { return modIds; }
}

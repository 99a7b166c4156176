// Stand-in: NeoForge mod config.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}

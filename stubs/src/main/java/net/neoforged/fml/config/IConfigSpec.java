// Stand-in: NeoForge config spec.
package net.neoforged.fml.config;

public interface IConfigSpec { }

// Stand-in: registry lookup.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider { }
}

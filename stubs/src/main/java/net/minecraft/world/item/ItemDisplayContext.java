// Stand-in: item display contexts.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI
}

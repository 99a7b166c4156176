// Stand-in: data component type.
package net.minecraft.core.component;

public final class DataComponentType<T> { }

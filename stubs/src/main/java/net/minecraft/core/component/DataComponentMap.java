// Stand-in: component map.
package net.minecraft.core.component;

import java.util.*;

public class DataComponentMap {
    final Map<DataComponentType<?>, Object> values = new HashMap<>();
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
    /**
     * Mutable here; the game's component map has no setter.
     */
    public <T> void set(DataComponentType<T> type, T value) { values.put(type, value); }
    public DataComponentMap copy() { DataComponentMap copy = new DataComponentMap(); copy.values.putAll(values); return copy; }
}

// Stand-in: compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public byte getId() { return 10; }
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }
    public boolean contains(String key) { return values.containsKey(key); }
    public boolean isEmpty() { return values.isEmpty(); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putString(String key, String value) { values.put(key, StringTag.valueOf(value)); }
    /**
     * Numbers are stored as plain boxed values here, not as IntTag or ByteTag as in the game.
     */
    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public boolean getBoolean(String key) { return getInt(key) != 0; }
    public String getString(String key) { return values.get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag(); }
}

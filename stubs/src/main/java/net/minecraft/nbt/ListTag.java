// Stand-in: list tag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public ListTag copy() { ListTag copy = new ListTag(); forEach(tag -> copy.add(tag.copy())); return copy; }
    /**
     * An out-of-range index throws here; the game returns empty.
     */
    public String getString(int i) { return get(i) instanceof StringTag s ? s.getAsString() : ""; }
    public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}

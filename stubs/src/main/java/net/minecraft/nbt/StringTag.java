// Stand-in: string tag.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }
    public byte getId() { return 8; }
    public Tag copy() { return this; }
}

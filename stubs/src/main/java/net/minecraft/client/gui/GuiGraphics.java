// Stand-in: GUI drawing.
package net.minecraft.client.gui;

import net.minecraft.world.item.*;

import java.util.*;

public class GuiGraphics {
    public final List<ItemStack> items = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();
    public void renderItem(ItemStack stack, int x, int y, int seed) { items.add(stack); }
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { }
    /**
     * Assumes six pixels per character instead of measuring glyph widths.
     */
    public int drawString(Font font, String text, int x, int y, int color) { strings.add(text); return x + text.length() * 6; }
}

// Stand-in: player inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
    public int selected;
    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /**
     * Only fills the first empty slot; the game merges into matching stacks first.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            if (items.get(i).isEmpty()) { items.set(i, stack); return true; }
        }
        return false;
    }
}

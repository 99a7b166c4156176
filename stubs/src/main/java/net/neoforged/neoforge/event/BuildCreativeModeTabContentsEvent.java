// Stand-in: NeoForge creative tab contents event, working on the tab's list.
package net.neoforged.neoforge.event;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) { this.tab = tab; this.tabKey = tabKey; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    /**
     * visibility is ignored, and the stack just goes to the front of the list.
     */
    public void insertFirst(ItemStack stack, CreativeModeTab.TabVisibility visibility) { tab.getDisplayItems().add(0, stack); }
}

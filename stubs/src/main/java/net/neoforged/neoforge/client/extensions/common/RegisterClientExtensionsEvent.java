// Stand-in: NeoForge client extensions registration event.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

import java.util.*;

public class RegisterClientExtensionsEvent extends Event {
    static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();
    public void registerItem(IClientItemExtensions extensions, Item... items) { for (Item item : items) ITEMS.put(item, extensions); }
}

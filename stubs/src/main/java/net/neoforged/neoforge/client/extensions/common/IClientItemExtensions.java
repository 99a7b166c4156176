// Stand-in: NeoForge client item extensions.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    static IClientItemExtensions of(ItemStack stack) { return RegisterClientExtensionsEvent.ITEMS.getOrDefault(stack.getItem(), DEFAULT); }
    /**
     * Builds a new renderer from nulls on each call, not the game's shared one.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return new BlockEntityWithoutLevelRenderer(null, null); }
}

// Stand-in: item model lookup.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;

import java.util.*;

public class ItemModelShaper {
    private final ModelManager modelManager;
    private final Map<Item, BakedModel> shapes = new HashMap<>();
    public ItemModelShaper(ModelManager modelManager) { this.modelManager = modelManager; }
    /**
     * Bakes on first request and caches per item, while the real shaper fills its map on reload.
     */
    public BakedModel getItemModel(ItemStack stack) { return shapes.computeIfAbsent(stack.getItem(), modelManager::bakeItemModel); }
}

// Stand-in: built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * These registries are never frozen, so registration works at any time; the game freezes them
 * after startup.
 */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null);
    public static final Registry<Block> BLOCK = registerSimple(Registries.BLOCK, null);
    public static final Registry<Item> ITEM = registerSimple(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registerSimple(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = registerSimple(Registries.MENU, null);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = registerSimple(Registries.RECIPE_TYPE, null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = registerSimple(Registries.RECIPE_SERIALIZER, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registerSimple(Registries.CREATIVE_MODE_TAB, null);
    static {
        // the vanilla items are there before any mod loads
        Object air = Items.AIR;
    }
    public static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        Registry<T> registry = new Registry<>(key, defaultId);
        Registry.register(REGISTRY, key.location(), registry);
        return registry;
    }
}

// Stand-in: vanilla items that tests use, with their real food values.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;

import java.util.*;

/**
 * Only these five items exist here, while the game declares every vanilla item.
 */
public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item APPLE = register("apple", food(4, 2.4f));
    public static final Item BREAD = register("bread", food(5, 6.0f));
    public static final Item CARROT = register("carrot", food(3, 3.6f));
    public static final Item STICK = register("stick", new Item.Properties());
    private static Item.Properties food(int nutrition, float saturation) { return new Item.Properties().food(new FoodProperties(nutrition, saturation, false, 1.6f, Optional.empty(), List.of())); }
    private static Item register(String name, Item.Properties properties) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties)); }
}

// Stand-in: recipe ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import java.util.*;

public class Ingredient {
    /**
     * Reads only a single item entry, with no tags or lists.
     */
    public static final Codec<Ingredient> CODEC_NONEMPTY = MapCodec.<Ingredient>of(
            obj -> of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(obj.get("item").getAsString()))),
            (ingredient, obj) -> obj.addProperty("item", BuiltInRegistries.ITEM.getKey(ingredient.items[0].getItem()).toString())).codec();
    private final ItemStack[] items;
    private Ingredient(ItemStack... items) { this.items = items; }
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }
    public static Ingredient of(ItemStack... stacks) { return new Ingredient(stacks); }
    public ItemStack[] getItems() { return items; }
    public boolean isEmpty() { return items.length == 0; }
    /**
     * An empty ingredient matches nothing here, while the game's matches an empty stack.
     */
    public boolean test(ItemStack stack) { return stack != null && Arrays.stream(items).anyMatch(item -> item.is(stack.getItem())); }
}

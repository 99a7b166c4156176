/*
 * Gives a cooking recipe its stacks by list index and size, empty stacks included.
 */
package com.evmeto.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

/**
 * The stacks put into a cooking appliance.
 */
public record CookingRecipeInput(List<ItemStack> items) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) { return items.get(index); }

    @Override
    public int size() { return items.size(); }
}

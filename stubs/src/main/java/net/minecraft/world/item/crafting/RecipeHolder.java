// Stand-in: recipe with its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) { }

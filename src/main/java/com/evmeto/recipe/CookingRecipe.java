/*
 * Defines a cooking recipe: an appliance name, a list of ingredients, a result, an optional
 * container, a cooking time, experience and a minimum heat. Two matchers compare an input's
 * non-empty slots against the ingredients. One is strict about which items fit, and the other
 * counts quantities and ignores items foreign to the recipe. Results are handed out as copies. The
 * same map codec serves data loading and, wrapped, network sync, reading each field back through
 * the getters.
 */
package com.evmeto.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Recette de cuisson.
 */
public class CookingRecipe implements Recipe<CookingRecipeInput> {

    /** Appareil de cuisson; chaine vide par defaut. */
    private final String appliance;
    /**
     * Both matchers assign inputs to ingredients greedily in this order, so the order matters.
     */
    private final List<Ingredient> ingredients;
    private final ItemStack result;
    /**
     * Empty when the data omits the "container" field.
     */
    private final Optional<ItemStack> container;
    private final int cookingTime;
    private final float experience;
    /**
     * Defaults to 0 when absent from the data; neither matcher in this class reads it.
     */
    private final int minHeat;

    public CookingRecipe(String appliance, List<Ingredient> ingredients, ItemStack result,
                         Optional<ItemStack> container, int cookingTime, float experience,
                         int minHeat) {
        this.appliance = appliance;
        this.ingredients = ingredients;
        this.result = result;
        this.container = container;
        this.cookingTime = cookingTime;
        this.experience = experience;
        this.minHeat = minHeat;
    }

    public String getAppliance() { return appliance; }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Builds a fresh NonNullList on each call, so the codec encoder and other callers never
        // receive the stored list.
        NonNullList<Ingredient> list = NonNullList.create();
        list.addAll(ingredients);
        return list;
    }

    public ItemStack getResult() { return result; }
    public Optional<ItemStack> getContainer() { return container; }
    public int getCookingTime() { return cookingTime; }
    public float getExperience() { return experience; }
    public int getMinHeat() { return minHeat; }

    @Override
    public boolean matches(CookingRecipeInput input, Level level) {
        // Only non-empty slots count, and stack sizes are ignored, so one stack of any size fills
        // one ingredient.
        List<ItemStack> inputItems = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ItemStack s = input.getItem(i);
            if (!s.isEmpty()) inputItems.add(s.copy());
        }
        // Fewer filled slots than ingredients can never cover them all, so this exits early.
        if (inputItems.size() < ingredients.size()) return false;
        List<Ingredient> remaining = new ArrayList<>(ingredients);
        for (ItemStack stack : inputItems) {
            boolean matched = false;
            // Each stack claims the first still-unclaimed ingredient it passes, so the outcome can
            // depend on ingredient order when ingredients accept the same items.
            for (int i = 0; i < remaining.size(); i++) {
                if (remaining.get(i).test(stack)) {
                    remaining.remove(i);
                    matched = true;
                    break;
                }
            }
            // A stack that fits no remaining ingredient fails the whole match, so extra items are
            // rejected here.
            if (!matched) return false;
        }
        return remaining.isEmpty();
    }

    /**
     * Match "additif" pour la cuisine: chaque quantite de chaque ingredient doit etre
     * satisfaite, mais les items ETRANGERS a la recette n'empechent PAS le match.
     */
    public boolean matchesLenient(CookingRecipeInput input, Level level) {
        // A recipe with no ingredients never matches leniently.
        if (ingredients.isEmpty()) return false;
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            ItemStack s = input.getItem(i);
            if (!s.isEmpty()) inputs.add(s.copy());
        }
        if (inputs.isEmpty()) return false;

        // Besoin = max(1, count des variants acceptes). Repartir chaque input par
        // ingredient requis.
        List<Integer> required = new ArrayList<>();
        for (Ingredient ing : ingredients) {
            // Example: an ingredient whose accepted stacks have counts 1 and 3 needs 3 units,
            // while one listing only count-1 stacks needs 1.
            int cost = 1;
            for (var is : ing.getItems()) cost = Math.max(cost, is.getCount());
            required.add(cost);
        }
        int[] consumed = new int[ingredients.size()];
        // Example: with needs [3, 2] and a single stack of 4 accepted by both ingredients, the
        // first takes 3 and the second takes the remaining 1, so the second stays short and the
        // match fails.
        for (ItemStack stack : inputs) {
            int remaining = stack.getCount();
            for (int i = 0; i < ingredients.size() && remaining > 0; i++) {
                if (consumed[i] >= required.get(i)) continue;
                if (!ingredients.get(i).test(stack)) continue;
                // Prendre jusqu'a satisfaction du besoin
                int take = Math.min(required.get(i) - consumed[i], remaining);
                consumed[i] += take;
                remaining -= take;
            }
            // Les items acceptes par aucun ingredient sont ignores
        }
        // Every ingredient must reach its need; leftover units and stacks no ingredient accepts
        // are dropped without effect.
        for (int i = 0; i < ingredients.size(); i++) {
            if (consumed[i] < required.get(i)) return false;
        }
        return true;
    }

    @Override
    public ItemStack assemble(CookingRecipeInput input, HolderLookup.Provider registries) {
        // Returns a copy so the caller can change or place the stack without altering the recipe's
        // stored result.
        return result.copy();
    }

    /**
     * Grid size never restricts this recipe.
     */
    @Override
    public boolean canCraftInDimensions(int width, int height) { return true; }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public RecipeSerializer<?> getSerializer() { return ModRecipeTypes.COOKING_SERIALIZER.get(); }

    @Override
    public RecipeType<?> getType() { return ModRecipeTypes.COOKING.get(); }

    /** Incomplete si un ingredient est vide. */
    public boolean isIncomplete() {
        return ingredients.stream().anyMatch(Ingredient::isEmpty);
    }

    /**
     * Returns the stored stack itself, not a copy.
     */
    public ItemStack getToastSymbol() { return result; }

    /**
     * Optional fields fall back to an empty appliance, 0 experience and 0 minimum heat.
     * Ingredients, result and cooking time are required, and each ingredient must be non-empty.
     */
    public static final MapCodec<CookingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.optionalFieldOf("appliance", "").forGetter(CookingRecipe::getAppliance),
            Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(CookingRecipe::getIngredients),
            ItemStack.CODEC.fieldOf("result").forGetter(CookingRecipe::getResult),
            ItemStack.CODEC.optionalFieldOf("container").forGetter(CookingRecipe::getContainer),
            Codec.INT.fieldOf("cookingTime").forGetter(CookingRecipe::getCookingTime),
            Codec.FLOAT.optionalFieldOf("experience", 0.0f).forGetter(CookingRecipe::getExperience),
            Codec.INT.optionalFieldOf("minHeat", 0).forGetter(CookingRecipe::getMinHeat)
    ).apply(instance, CookingRecipe::new));

    /**
     * Sends recipes over the network by encoding through the same map codec, with registry access.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CookingRecipe> STREAM_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(CODEC.codec());
}

/*
 * Declares the cooking recipe type and its serializer, both under the id "cooking" in the
 * fidworkblock namespace. The serializer hands recipe data loading to CookingRecipe.CODEC and
 * network syncing to CookingRecipe.STREAM_CODEC, so a recipe loaded on the server reaches clients
 * with the same fields. Both registers must be attached to the mod event bus before the holders
 * can be resolved.
 */
package com.evmeto.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "fidworkblock");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "fidworkblock");

    /**
     * RecipeType.simple creates a type that identifies itself by this id.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<CookingRecipe>> COOKING = RECIPE_TYPES.register("cooking",
            () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("fidworkblock", "cooking")));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<CookingRecipe>> COOKING_SERIALIZER = RECIPE_SERIALIZERS.register("cooking",
            () -> new RecipeSerializer<CookingRecipe>() {
                @Override
                public MapCodec<CookingRecipe> codec() { return CookingRecipe.CODEC; }

                @Override
                public StreamCodec<RegistryFriendlyByteBuf, CookingRecipe> streamCodec() { return CookingRecipe.STREAM_CODEC; }
            });
}

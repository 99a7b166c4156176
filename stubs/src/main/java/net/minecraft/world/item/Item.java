// Stand-in: item.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

import java.util.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final DataComponentMap components;
    public Item(Properties properties) { this.components = properties.components; }
    public Item asItem() { return this; }
    public DataComponentMap components() { return components; }
    public Holder.Reference<Item> builtInRegistryHolder() { return new Holder.Reference<>(ResourceKey.create(Registries.ITEM, BuiltInRegistries.ITEM.getKey(this)), this); }
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    /**
     * Any food starts being eaten here; the game first checks whether the player can eat and fails
     * otherwise.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return InteractionResultHolder.pass(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) { }
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
    public static class Properties {
        /**
         * Starts empty, without the game's default components such as the stack size of 64.
         */
        final DataComponentMap components = new DataComponentMap();
        public Properties stacksTo(int maxStackSize) { return component(DataComponents.MAX_STACK_SIZE, maxStackSize); }
        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        public <T> Properties component(DataComponentType<T> type, T value) { components.set(type, value); return this; }
    }
}

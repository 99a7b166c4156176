// Stand-in: item stack.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    /**
     * Only id and count are read and written here; the game's codec also carries the stack's
     * components.
     */
    public static final Codec<ItemStack> CODEC = MapCodec.<ItemStack>of(
            obj -> new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(obj.get("id").getAsString())),
                    obj.has("count") ? obj.get("count").getAsInt() : 1),
            (stack, obj) -> {
                obj.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
                obj.addProperty("count", stack.count);
            }).codec();
    private final Item item;
    private int count;
    private final DataComponentMap components;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, item.asItem().components()); }
    private ItemStack(Item item, int count, DataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components.copy();
    }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public ItemStack split(int amount) { ItemStack part = new ItemStack(item, Math.min(amount, count), components); count -= part.count; return part; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components); }
    public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.set(type, value); }
    public Component getHoverName() { Component name = get(DataComponents.CUSTOM_NAME); return name != null ? name : Component.translatable(getItem().getDescriptionId()); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    /**
     * Components are not written, and an empty stack is saved here instead of being rejected as in
     * the game.
     */
    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }
    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(registries); }
    /**
     * A tag without count gives count 0, an empty stack, where the game's codec defaults count to
     * 1.
     */
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) { return tag.isEmpty() ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count")); }
    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}

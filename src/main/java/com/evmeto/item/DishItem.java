package com.evmeto.item;

import com.evmeto.client.DishItemClientHelper;
import com.evmeto.client.DishItemRenderer;
import com.evmeto.registration.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/**
 * 菜品物品
 * 翻炒后产生的结果，有食用属性，可命名
 * Shift+右键开客户端命名UI
 */
public class DishItem extends Item {

    public DishItem(Properties properties) {
        // Stack size is forced to 1 whatever properties the caller passes, so each dish keeps its
        // own name, chef and stats.
        super(properties.stacksTo(1));
    }

    // ---- NeoForge IClientItemExtensions（自定义渲染器） ----

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // One renderer instance is created here and reused for every dish stack.
        consumer.accept(new IClientItemExtensions() {
            private final DishItemRenderer renderer = new DishItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // Sneak-use opens the naming screen on the client only. Both sides return success, so the
        // default use, and with it eating, is skipped.
        if (player.isShiftKeyDown()) {
            if (level.isClientSide) {
                DishItemClientHelper.openNamingScreen(player, held);
            }
            return InteractionResultHolder.success(held);
        }
        // Without sneaking the default item use applies, which starts eating when the stack has a
        // FOOD component.
        return super.use(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // 饱腹度
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            tooltipComponents.add(Component.translatable(
                    "tooltip.fidworkblock.dish_hunger", food.nutrition()));
        }

        // 熟度等级
        int stirCount = getStirCount(stack);
        String levelKey = getCookingLevelKey(stirCount);
        tooltipComponents.add(Component.translatable(
                "tooltip.fidworkblock.dish_cooking_level",
                Component.translatable(levelKey)));

        // 调味料
        String seasoning = getSeasoningEffect(stack);
        // The seasoning is expected to be an item id. If it can't be parsed, the raw string is
        // shown instead.
        if (!seasoning.isEmpty()) {
            try {
                ResourceLocation id = ResourceLocation.parse(seasoning);
                Item item = BuiltInRegistries.ITEM.get(id);
                if (item != Items.AIR) {
                    Component displayName = new ItemStack(item).getHoverName();
                    tooltipComponents.add(Component.translatable(
                            "tooltip.fidworkblock.dish_seasoning",
                            displayName));
                } else {
                    tooltipComponents.add(Component.translatable(
                            "tooltip.fidworkblock.dish_seasoning", seasoning));
                }
            } catch (Exception e) {
                tooltipComponents.add(Component.translatable(
                        "tooltip.fidworkblock.dish_seasoning", seasoning));
            }
        }

        // 菜品简介（灰色）
        String desc = getDishDescription(stack);
        // The description is literal text shown in grey and is never translated.
        if (!desc.isEmpty()) {
            tooltipComponents.add(Component.literal(desc)
                    .withColor(0xAAAAAA));
        }

        // 厨师
        String chef = getChefName(stack);
        if (!chef.isEmpty()) {
            tooltipComponents.add(Component.translatable(
                    "tooltip.fidworkblock.dish_chef", chef));
        }

        // Shift+右键提示
        tooltipComponents.add(Component.translatable("tooltip.fidworkblock.dish_hint")
                .withColor(0x555555));
    }

    // ---- 熟度系统 ----

    public static String getCookingLevelKey(int stirCount) {
        // Stir count bands are 0–2 raw, 3–4 undercooked, 5–9 perfect, 10–12 overcooked and 13+
        // burnt. Negative counts fall in raw.
        if (stirCount <= 2)  return "cooking_level.fidworkblock.raw";
        if (stirCount <= 4)  return "cooking_level.fidworkblock.undercooked";
        if (stirCount <= 9)  return "cooking_level.fidworkblock.perfect";
        if (stirCount <= 12) return "cooking_level.fidworkblock.overcooked";
        return "cooking_level.fidworkblock.burnt";
    }

    /**
     * Must stay in step with the burnt band of getCookingLevelKey, which is 13 and higher.
     */
    public static boolean isBurnt(int stirCount) {
        return stirCount >= 13;
    }

    /**
     * Uses the same bands as getCookingLevelKey. For example, 7 stirs keeps full hunger, 11 stirs
     * halves it and 14 stirs quarters it.
     */
    public static float getHungerMultiplier(int stirCount) {
        if (stirCount <= 2)  return 0.25f;
        if (stirCount <= 4)  return 0.5f;
        if (stirCount <= 9)  return 1.0f;
        if (stirCount <= 12) return 0.5f;
        return 0.25f;
    }

    // ---- 静态工具方法 ----

    /**
     * 从锅内容创建菜品
     * 投料物品 ID 与饱腹值（总和的一半，至少为 1）存入 CUSTOM_DATA 组件
     */
    public static ItemStack createProceduralDish(List<ItemStack> inputs) {
        // Each input counts once whatever its stack count. Non-food inputs add an id but no
        // hunger. Inputs worth 3 and 4 nutrition store 7/2 = 3; an empty or all-non-food list
        // stores 1.
        ItemStack dish = new ItemStack(ModItems.DISH.get());

        List<String> names = new ArrayList<>();
        int totalHunger = 0;
        for (ItemStack input : inputs) {
            ResourceLocation id = input.getItem().builtInRegistryHolder().key().location();
            names.add(id.toString());
            FoodProperties fp = input.getItem().components().get(DataComponents.FOOD);
            if (fp != null) {
                totalHunger += fp.nutrition();
            }
        }

        CompoundTag wokData = new CompoundTag();
        ListTag nameList = new ListTag();
        for (String n : names) {
            nameList.add(StringTag.valueOf(n));
        }
        wokData.put("Items", nameList);
        wokData.putInt("Hunger", Math.max(1, totalHunger / 2));

        CompoundTag root = new CompoundTag();
        root.put("WokDish", wokData);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));

        return dish;
    }

    /**
     * 根据投料计算饱腹度
     * <p>
     * 投料饱腹值总和乘以熟度系数，至少为 1。
     */
    public static void setFoodProperties(ItemStack dish, List<ItemStack> inputs, int stirCount) {
        // Hunger is recomputed from the inputs here, not read from the stored Hunger value. A
        // total of 7 at 11 stirs gives 7 × 0.5 = 3.5, truncated to 3; a total of 1 at 0 stirs
        // gives 0, raised to 1.
        int totalHunger = 0;
        for (ItemStack input : inputs) {
            FoodProperties fp = input.getItem().components().get(DataComponents.FOOD);
            if (fp != null) {
                totalHunger += fp.nutrition();
            }
        }

        // 熟度折扣
        int dishHunger = Math.max(1, (int)(totalHunger * getHungerMultiplier(stirCount)));

        // Saturation 0.2 and eat time 1.6 seconds are fixed. The food is not always edible,
        // converts to nothing and carries no effects.
        dish.set(DataComponents.FOOD, new FoodProperties(
                dishHunger, 0.2f, false, 1.6f,
                Optional.empty(), List.of()
        ));
    }

    /**
     * 获取菜品名字（NBT）
     * 只返回 NBT 中存储的自定义名字，
     * 默认名见 {@link #getDefaultDishName(ItemStack)}。
     */
    public static String getDishName(ItemStack dish) {
        // Any failure while reading the tag yields an empty string, which means no custom name.
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return "";
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return "";
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("Name")) return "";
            return wokData.getString("Name");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 生成基于投料列表的默认菜品名（"A炒B炒C"）
     */
    public static Component getDefaultDishName(ItemStack dish) {
        // Stored ids are joined in order with 炒 between them.
        List<String> itemNames = getItemNames(dish);
        if (itemNames.isEmpty()) {
            return Component.literal("炒菜");
        }

        Component result = Component.empty();
        for (int i = 0; i < itemNames.size(); i++) {
            if (i > 0) {
                // A copy is taken before each append, so each step builds a new component.
                result = result.copy().append("炒");
            }
            try {
                ResourceLocation id = ResourceLocation.parse(itemNames.get(i));
                Item item = BuiltInRegistries.ITEM.get(id);
                if (item != Items.AIR) {
                    result = result.copy().append(new ItemStack(item).getHoverName());
                } else {
                    // An id that parses but doesn't resolve shows only its path; an unparseable
                    // one shows the raw string.
                    result = result.copy().append(id.getPath());
                }
            } catch (Exception e) {
                result = result.copy().append(itemNames.get(i));
            }
        }
        return result;
    }

    /** 设置菜品名字（存在 NBT 和 CUSTOM_NAME 组件中），同时存储颜色 */
    public static void setDishName(ItemStack dish, String name, int color) {
        CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
        // copyTag gives a separate tag, so edits don't reach the stack until set stores a new
        // CustomData.
        CompoundTag root = custom != null ? custom.copyTag() : new CompoundTag();
        if (!root.contains("WokDish")) {
            root.put("WokDish", new CompoundTag());
        }
        // Read back from root, so the same WokDish compound is written whether it already existed
        // or was just added.
        CompoundTag wokData = root.getCompound("WokDish");
        wokData.putString("Name", name);
        wokData.putInt("NameColor", color);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));

        // 同时更新 CUSTOM_NAME 组件（菜品名+颜色，显示在物品堆叠标题上）
        // The name also goes into CUSTOM_NAME so the stack title shows it in its colour.
        // getDishName reads only the copy in custom data.
        dish.set(DataComponents.CUSTOM_NAME, Component.literal(name).withColor(color));
    }

    /** 设置菜品简介 */
    public static void setDishDescription(ItemStack dish, String desc) {
        CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
        CompoundTag root = custom != null ? custom.copyTag() : new CompoundTag();
        if (!root.contains("WokDish")) {
            root.put("WokDish", new CompoundTag());
        }
        root.getCompound("WokDish").putString("Description", desc);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
    }

    /** 设置厨师名字 */
    public static void setChefName(ItemStack dish, String chef) {
        CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
        CompoundTag root = custom != null ? custom.copyTag() : new CompoundTag();
        if (!root.contains("WokDish")) {
            root.put("WokDish", new CompoundTag());
        }
        root.getCompound("WokDish").putString("Chef", chef);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
    }

    /** 获取菜品简介 */
    public static String getDishDescription(ItemStack dish) {
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return "";
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return "";
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("Description")) return "";
            return wokData.getString("Description");
        } catch (Exception e) {
            return "";
        }
    }

    /** 获取菜品名颜色（默认白色） */
    public static int getNameColor(ItemStack dish) {
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return 0xFFFFFF;
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return 0xFFFFFF;
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("NameColor")) return 0xFFFFFF;
            return wokData.getInt("NameColor");
        } catch (Exception e) {
            return 0xFFFFFF;
        }
    }

    /** 获取厨师名字（默认空） */
    public static String getChefName(ItemStack dish) {
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return "";
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return "";
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("Chef")) return "";
            return wokData.getString("Chef");
        } catch (Exception e) {
            return "";
        }
    }

    /** 获取 NBT 中的物品 ID 列表 */
    public static List<String> getItemNames(ItemStack dish) {
        List<String> names = new ArrayList<>();
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom != null) {
                CompoundTag tag = custom.copyTag();
                if (tag.contains("WokDish")) {
                    CompoundTag wokData = tag.getCompound("WokDish");
                    // Only string entries are kept. A missing Items list, or one of another
                    // type, yields an empty list.
                    ListTag list = wokData.getList("Items", Tag.TAG_STRING);
                    for (int i = 0; i < list.size(); i++) {
                        names.add(list.getString(i));
                    }
                }
            }
        } catch (Exception ignored) {}
        return names;
    }

    /** 获取 NBT 中的饱腹值 */
    public static int getHungerValue(ItemStack dish) {
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            // Defaults to 1, the same floor createProceduralDish applies.
            if (custom == null) return 1;
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return 1;
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("Hunger")) return 1;
            return wokData.getInt("Hunger");
        } catch (Exception e) {
            return 1;
        }
    }

    /** 设置调味料效果 */
    public static void setSeasoningEffect(ItemStack dish, String seasoning) {
        CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
        CompoundTag root = custom != null ? custom.copyTag() : new CompoundTag();
        // Seasoning is stored at the root of the custom data, beside WokDish rather than inside
        // it. getSeasoningEffect reads it from the same place.
        root.putString("seasoning", seasoning);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
    }

    /** 获取调味料效果 */
    public static String getSeasoningEffect(ItemStack dish) {
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return "";
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("seasoning")) return "";
            return tag.getString("seasoning");
        } catch (Exception e) {
            return "";
        }
    }

    /** 设置熟度计数 */
    public static void setStirCount(ItemStack dish, int stirCount) {
        CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
        CompoundTag root = custom != null ? custom.copyTag() : new CompoundTag();
        if (!root.contains("WokDish")) {
            root.put("WokDish", new CompoundTag());
        }
        root.getCompound("WokDish").putInt("StirCount", stirCount);
        dish.set(DataComponents.CUSTOM_DATA, CustomData.of(root));
    }

    /** 获取熟度计数 */
    public static int getStirCount(ItemStack dish) {
        // Missing data reads as 0, which falls in the raw band.
        try {
            CustomData custom = dish.get(DataComponents.CUSTOM_DATA);
            if (custom == null) return 0;
            CompoundTag tag = custom.copyTag();
            if (!tag.contains("WokDish")) return 0;
            CompoundTag wokData = tag.getCompound("WokDish");
            if (!wokData.contains("StirCount")) return 0;
            return wokData.getInt("StirCount");
        } catch (Exception e) {
            return 0;
        }
    }
}

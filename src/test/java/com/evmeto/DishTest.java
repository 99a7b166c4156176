package com.evmeto;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.client.DishNamingScreen;
import com.evmeto.item.DishItem;
import com.evmeto.network.DishNamePayload;
import java.util.*;
import launcher.Launcher;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;

class DishTest {
    static Launcher launcher;

    @BeforeAll
    static void start() throws Exception {
        launcher = Launcher.start(true);
    }

    static ItemStack dishInHand() {
        ItemStack dish = DishItem.createProceduralDish(List.of(new ItemStack(Items.APPLE), new ItemStack(Items.BREAD)));
        launcher.player.getInventory().setItem(0, dish);
        return dish;
    }

    static void sneakUseAndType(ItemStack dish, String name, String color, String description) {
        launcher.player.startUsingItem(MAIN_HAND);
        launcher.minecraft.player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, dish.use(launcher.minecraft.level, launcher.minecraft.player, MAIN_HAND).getResult());
        assertFalse(launcher.player.isUsingItem());
        List<AbstractWidget> widgets = ((DishNamingScreen) launcher.minecraft.screen).children();
        ((EditBox) widgets.get(0)).setValue(name);
        ((EditBox) widgets.get(1)).setValue(color);
        ((EditBox) widgets.get(2)).setValue(description);
        ((Button) widgets.get(3)).onPress();
        assertNull(launcher.minecraft.screen);
    }

    @Test
    void sneakUseOpensTheNamingScreenAndDoneNamesTheDish() {
        ItemStack dish = dishInHand();
        sneakUseAndType(dish, " ", "FF5555", "ignored");
        assertEquals("", DishItem.getDishName(dish));
        sneakUseAndType(dish, "Fried Rice", "FF5555", "Crisp");
        assertEquals("Fried Rice", DishItem.getDishName(dish));
        assertEquals(0xFF5555, DishItem.getNameColor(dish));
        assertEquals("Crisp", DishItem.getDishDescription(dish));
        assertEquals("Dev", DishItem.getChefName(dish));
        Component title = dish.get(DataComponents.CUSTOM_NAME);
        assertEquals("Fried Rice", title.getString());
        assertEquals(0xFF5555, title.getStyle().getColor().getValue());
    }

    @Test
    void nameForAnotherSlotOrStackIsIgnored() {
        ItemStack stick = new ItemStack(Items.STICK);
        launcher.player.getInventory().setItem(5, stick);
        PacketDistributor.sendToServer(new DishNamePayload(5, "X", 1, "d"), new DishNamePayload(41, "X", 1, "d"), new DishNamePayload(-1, "X", 1, "d"));
        assertNull(stick.get(DataComponents.CUSTOM_DATA));
    }

    @Test
    void useStartsEatingOnlyWithFood() {
        ItemStack dish = dishInHand();
        launcher.player.setShiftKeyDown(false);
        launcher.player.stopUsingItem();
        dish.use(launcher.server.overworld(), launcher.player, MAIN_HAND);
        assertFalse(launcher.player.isUsingItem());
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.APPLE)), 7);
        assertEquals(InteractionResult.CONSUME, dish.use(launcher.server.overworld(), launcher.player, MAIN_HAND).getResult());
        assertTrue(launcher.player.isUsingItem());
    }

    @Test
    void tooltipAndDefaultName() {
        ItemStack dish = dishInHand();
        assertEquals("Apple炒Bread", DishItem.getDefaultDishName(dish).getString());
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.APPLE), new ItemStack(Items.BREAD)), 11);
        DishItem.setStirCount(dish, 11);
        DishItem.setSeasoningEffect(dish, "minecraft:carrot");
        DishItem.setDishDescription(dish, "Crisp");
        DishItem.setChefName(dish, "Ann");
        List<Component> lines = new ArrayList<>();
        dish.getItem().appendHoverText(dish, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("Hunger: 4", "Cooking level: Overcooked", "Seasoning: Carrot", "Crisp", "Chef: Ann", "Sneak + use to name this dish"),
                lines.stream().map(Component::getString).toList());
        assertEquals(0xAAAAAA, lines.get(3).getStyle().getColor().getValue());
    }

    @Test
    void cookingBandsAndHungerFloors() {
        int[] edges = {-1, 2, 3, 4, 5, 9, 10, 12, 13};
        String[] levels = {"raw", "raw", "undercooked", "undercooked", "perfect", "perfect", "overcooked", "overcooked", "burnt"};
        float[] multipliers = {0.25f, 0.25f, 0.5f, 0.5f, 1f, 1f, 0.5f, 0.5f, 0.25f};
        for (int i = 0; i < edges.length; i++) {
            assertEquals("cooking_level.fidworkblock." + levels[i], DishItem.getCookingLevelKey(edges[i]));
            assertEquals(multipliers[i], DishItem.getHungerMultiplier(edges[i]));
            assertEquals(edges[i] >= 13, DishItem.isBurnt(edges[i]));
        }
        assertEquals(1, DishItem.getHungerValue(DishItem.createProceduralDish(List.of(new ItemStack(Items.STICK)))));
        assertEquals(3, DishItem.getHungerValue(DishItem.createProceduralDish(List.of(new ItemStack(Items.APPLE), new ItemStack(Items.CARROT)))));
        ItemStack dish = dishInHand();
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.CARROT)), 0);
        assertEquals(1, dish.get(DataComponents.FOOD).nutrition());
    }
}

/*
 * Shows the dish's current name, colour and description in three edit boxes. Done sends them with
 * the slot given at construction, then closes. The screen changes no item itself; the
 * DishNamePayload it sends carries the values to the server. A blank name sends nothing, but the
 * screen still closes.
 */
package com.evmeto.client;

import com.evmeto.item.DishItem;
import com.evmeto.network.DishNamePayload;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * 菜品命名界面：名字、颜色（十六进制）与简介
 */
public class DishNamingScreen extends Screen {
    /**
     * Inventory index the server will apply the name to; it is -1 when the helper could not find
     * the stack.
     */
    private final int slot;
    /**
     * Read only to prefill the boxes and to supply the fallback colour.
     */
    private final ItemStack dish;
    private EditBox nameBox;
    private EditBox colorBox;
    private EditBox descriptionBox;

    public DishNamingScreen(int slot, ItemStack dish) {
        super(Component.translatable("screen.fidworkblock.dish_naming"));
        this.slot = slot;
        this.dish = dish;
    }

    @Override
    protected void init() {
        // Centres the 200-pixel-wide column of widgets.
        int x = width / 2 - 100;
        nameBox = addRenderableWidget(new EditBox(font, x, 40, 200, 20, Component.translatable("screen.fidworkblock.dish_name")));
        nameBox.setValue(DishItem.getDishName(dish));
        colorBox = addRenderableWidget(new EditBox(font, x, 70, 200, 20, Component.translatable("screen.fidworkblock.dish_color")));
        // Masked to 24 bits and zero-padded, so 0xFF5555 shows as "FF5555" and any alpha bits are
        // dropped.
        colorBox.setValue(String.format("%06X", DishItem.getNameColor(dish) & 0xFFFFFF));
        descriptionBox = addRenderableWidget(new EditBox(font, x, 100, 200, 20, Component.translatable("screen.fidworkblock.dish_description")));
        descriptionBox.setValue(DishItem.getDishDescription(dish));
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onDone()).bounds(x, 130, 200, 20).build());
    }

    private void onDone() {
        // Trimmed, so a name of only spaces counts as empty.
        String name = nameBox.getValue().trim();
        if (!name.isEmpty()) {
            // A colour that is not hex keeps the dish's current colour.
            int color = DishItem.getNameColor(dish);
            try {
                // Extra high bits are masked off, so "1FF5555" gives 0xFF5555; text that is not
                // hex or overflows an int throws and keeps the fallback.
                color = Integer.parseInt(colorBox.getValue().trim(), 16) & 0xFFFFFF;
            } catch (NumberFormatException ignored) {
            }
            // The description is sent as typed, untrimmed.
            PacketDistributor.sendToServer(new DishNamePayload(slot, name, color, descriptionBox.getValue()));
        }
        onClose();
    }
}

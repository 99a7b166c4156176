/*
 * Opens the dish naming screen on the client. It first finds which inventory slot holds the given
 * stack, then tells the server the screen is open. The slot goes to the screen so that the later
 * name packet can point the server at that slot.
 */
package com.evmeto.client;

import com.evmeto.network.DishOpenPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * DishItem 的客户端部分
 */
public class DishItemClientHelper {

    public static void openNamingScreen(Player player, ItemStack dish) {
        // The exact stack held is looked up, not an equal one.
        int slot = -1;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i) == dish) {
                slot = i;
                break;
            }
        }
        // When the stack is not found, the slot stays -1, and the tests check that the server
        // leaves a payload for slot -1 alone.
        PacketDistributor.sendToServer(new DishOpenPayload());
        Minecraft.getInstance().setScreen(new DishNamingScreen(slot, dish));
    }
}

/*
 * Draws a client-side HUD column to the right of the crosshair, listing the contents of the jar
 * block the player is looking at. The handler runs on each RenderGuiLayerEvent.Post and returns
 * unless there is a level, a player and a block hit on a JarBlockEntity. It then picks one of
 * three exclusive states from isWorking, isProcessingDone and isSealed. Entries stack downward
 * from startY, 20 pixels per item row and 12 for a status line, with the running offset kept in
 * yOffset.
 */
package com.evmeto.client;

import com.evmeto.block.entity.JarBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

/**
 * 罐子信息渲染
 */
@EventBusSubscriber(modid = "fidworkblock", value = Dist.CLIENT)
public class JarHUDHandler {

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiLayerEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        
        // 检查是否在查看罐子方块
        if (mc.hitResult == null || mc.hitResult.getType() != HitResult.Type.BLOCK) return;
        // The cast relies on the block-type check on the line above.
        BlockHitResult blockHit = (BlockHitResult) mc.hitResult;
        
        // 获取罐子方块实体
        if (!(mc.level.getBlockEntity(blockHit.getBlockPos()) instanceof JarBlockEntity jar)) return;
        
        // 计算HUD位置
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        
        // 在准星右侧纵向显示物品
        int startX = screenWidth / 2 + 10;
        // A scaled window of 480 by 270 puts the column at x 250, y 103.
        int startY = screenHeight / 2 - 32;
        
        GuiGraphics gui = event.getGuiGraphics();
        int yOffset = 0;
        boolean hasItems = false;
        
        // 1. 如果未加工中、未完成、也未密封，显示所有物品
        if (!jar.isWorking() && !jar.isProcessingDone() && !jar.isSealed()) {
            for (int i = 0; i < 4; i++) {
                // Only slots 0 to 3 are read, and empty slots take no row, so the items close up.
                ItemStack stack = jar.getInputStack(i);
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 2. 如果加工中或加工完成，显示渲染用的配料和产物
        if (jar.isWorking() || jar.isProcessingDone()) {
            // While working or done, the items come from getRenderInputItems instead of the input
            // slots.
            List<ItemStack> renderItems = jar.getRenderInputItems();
            for (ItemStack stack : renderItems) {
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
            
            // 显示加工中状态
            if (jar.isWorking()) {
                // §e is the Minecraft formatting code for yellow, which overrides the white colour
                // argument.
                gui.drawString(mc.font, "§e加工中...", startX, startY + yOffset, 0xFFFFFF);
                yOffset += 12;
            }
            
            // 显示预览输出
            if (jar.isProcessingDone() || jar.hasOutput()) {
                ItemStack output = jar.getOutputItem();
                if (!output.isEmpty()) {
                    // Output rows advance yOffset but do not set hasItems.
                    gui.renderItem(output, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, output, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 3. 如果密封中，且未加工，显示所有物品和产物
        if (jar.isSealed() && !jar.isWorking() && !jar.isProcessingDone()) {
            // 显示配料
            for (int i = 0; i < 4; i++) {
                ItemStack stack = jar.getInputStack(i);
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
            
            // 显示产物
            if (jar.hasOutput()) {
                ItemStack output = jar.getOutputItem();
                if (!output.isEmpty()) {
                    gui.renderItem(output, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, output, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 没有任何显示内容时直接返回
        if (!hasItems && yOffset == 0) return;
        
        // 显示密封状态
        if (jar.isSealed()) {
            // §a makes the label green; it sits 12 pixels above the column and 20 to the right of
            // its left edge.
            gui.drawString(mc.font, "§a密封中", startX + 20, startY - 12, 0xFFFFFF);
        }
    }
}

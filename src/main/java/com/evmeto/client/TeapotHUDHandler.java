/*
 * Shows, next to the crosshair, what the teapot block under the player's view holds and produces.
 * On each RenderGuiLayerEvent.Post it needs a loaded level, a player and a block hit whose block
 * entity is a TeapotBlockEntity. It then chooses exactly one of three display states from
 * isWorking, isProcessingDone and isSealed, and draws item rows of 20 pixels and a 12-pixel status
 * line in a column tracked by yOffset. A green lid label is added above the column when the teapot
 * is sealed and something was drawn.
 */
package com.evmeto.client;

import com.evmeto.block.entity.TeapotBlockEntity;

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
 * 茶壶信息渲染
 */
@EventBusSubscriber(modid = "fidworkblock", value = Dist.CLIENT)
public class TeapotHUDHandler {

    @SubscribeEvent
    public static void onRenderHUD(RenderGuiLayerEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;
        
        // 检查是否在查看茶壶方块
        if (mc.hitResult == null || mc.hitResult.getType() != HitResult.Type.BLOCK) return;
        // The cast depends on the hit-type check just above it.
        BlockHitResult blockHit = (BlockHitResult) mc.hitResult;
        
        // 获取茶壶方块实体
        if (!(mc.level.getBlockEntity(blockHit.getBlockPos()) instanceof TeapotBlockEntity teapot)) return;
        
        // 计算HUD位置
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        
        // 在准星右侧纵向显示物品
        int startX = screenWidth / 2 + 10;
        // The column starts 10 pixels right of the screen centre and 32 above it; on a 640 by 360
        // scaled window that is x 330, y 148.
        int startY = screenHeight / 2 - 32;
        
        GuiGraphics gui = event.getGuiGraphics();
        int yOffset = 0;
        boolean hasItems = false;
        
        // 1. 如果未冲泡、未完成、也未密封，显示所有物品
        if (!teapot.isWorking() && !teapot.isProcessingDone() && !teapot.isSealed()) {
            for (int i = 0; i < 4; i++) {
                // Slots 0 to 3 are read in order, and empty ones are skipped without leaving a
                // blank row.
                ItemStack stack = teapot.getInputStack(i);
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 2. 如果冲泡中或冲泡完成，显示所有物品和产物
        if (teapot.isWorking() || teapot.isProcessingDone()) {
            // While brewing or done, the rows come from getRenderInputItems rather than the raw
            // slots.
            List<ItemStack> renderItems = teapot.getRenderInputItems();
            for (ItemStack stack : renderItems) {
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
            
            // 显示冲泡中状态
            if (teapot.isWorking()) {
                // The §e prefix turns the text yellow, overriding the white colour passed in.
                gui.drawString(mc.font, "§e冲泡中...", startX, startY + yOffset, 0xFFFFFF);
                yOffset += 12;
            }
            
            // 显示预览输出
            if (teapot.isProcessingDone() || teapot.hasOutput()) {
                ItemStack output = teapot.getOutputItem();
                if (!output.isEmpty()) {
                    // The output row moves yOffset but leaves hasItems false.
                    gui.renderItem(output, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, output, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 3. 如果密封中，且未冲泡，显示所有物品和产物
        if (teapot.isSealed() && !teapot.isWorking() && !teapot.isProcessingDone()) {
            // 显示配料
            for (int i = 0; i < 4; i++) {
                ItemStack stack = teapot.getInputStack(i);
                if (!stack.isEmpty()) {
                    hasItems = true;
                    gui.renderItem(stack, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, stack, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
            
            // 显示产物
            if (teapot.hasOutput()) {
                ItemStack output = teapot.getOutputItem();
                if (!output.isEmpty()) {
                    gui.renderItem(output, startX, startY + yOffset, 0);
                    gui.renderItemDecorations(mc.font, output, startX, startY + yOffset);
                    yOffset += 20;
                }
            }
        }
        
        // 没有任何显示内容时直接返回
        if (!hasItems && yOffset == 0) return;
        
        // 显示加盖状态
        if (teapot.isSealed()) {
            // The §a green label is placed 12 pixels above the first row and 20 pixels right of
            // the column's left edge.
            gui.drawString(mc.font, "§a加盖中", startX + 20, startY - 12, 0xFFFFFF);
        }
    }
}

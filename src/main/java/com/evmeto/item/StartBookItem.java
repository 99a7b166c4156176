/*
 * Defines the guide book item, which opens a Patchouli book when that mod is loaded and otherwise
 * tells the player it is needed. Patchouli presence is checked once at class load, and the book
 * component is attached to the item's properties only in that case.
 */
package com.evmeto.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.api.PatchouliAPI;
import vazkii.patchouli.common.item.PatchouliDataComponents;

/**
 * 新手指南 - Patchouli 书物品
 * 支持 Patchouli 时右键打开手册，不支持时显示提示
 */
public class StartBookItem extends Item {

    public static final ResourceLocation BOOK_ID = ResourceLocation.fromNamespaceAndPath("fidworkblock", "startbook");

    /**
     * Must stay declared above BOOK_COMPONENT: static fields initialize in order, so
     * BOOK_COMPONENT reads this flag's real value.
     */
    private static final boolean HAS_PATCHOULI = ModList.get().isLoaded("patchouli");

    /**
     * Patchouli 的书组件类型，仅在 Patchouli 已加载时有值。
     */
    @Nullable
    private static final DataComponentType<ResourceLocation> BOOK_COMPONENT =
            HAS_PATCHOULI ? PatchouliDataComponents.BOOK : null;

    public StartBookItem() {
        super(buildProperties());
    }

    private static Properties buildProperties() {
        Properties props = new Properties().stacksTo(1);
        // Without Patchouli the item carries no book component and is a plain single-stack item.
        if (BOOK_COMPONENT != null) {
            props.component(BOOK_COMPONENT, BOOK_ID);
        }
        return props;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!HAS_PATCHOULI) {
            // The message is sent only from the server side and shown above the hotbar; both sides
            // still return success so the click counts as handled.
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.fidworkblock.need_patchouli"), true);
            }
            return InteractionResultHolder.success(stack);
        }
        // Only the server-side player opens the book through the API; the client side just returns
        // success.
        if (player instanceof ServerPlayer serverPlayer) {
            PatchouliAPI.get().openBookGUI(serverPlayer, BOOK_ID);
        }
        return InteractionResultHolder.success(stack);
    }
}

/*
 * Renders a dish item as its own baked model with a grid of tilted ingredient icons drawn over it.
 * renderByItem draws the base model into the cutout buffer and then calls renderIngredientIcons.
 * That method reads ingredient ids from DishItem.getItemNames, keeps only those that resolve to a
 * real item with a usable baked model, and lays them out in rows of up to four centred on the
 * item. Each icon is drawn with the GUI display transform, and its rotation comes from a Random
 * seeded by the id list, so the same dish always looks the same.
 */
package com.evmeto.client;

import com.evmeto.item.DishItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Quaternionf;

/**
 * 菜品物品渲染器：
 * - 渲染物品自身模型（碗/盘等容器）
 * - 在容器内偏移位置渲染一份配料小图标
 * - 图标按配料数量自动建立行列布局，避免拥挤
 */
public class DishItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Both constructor arguments are null; renderByItem below reads neither.
     */
    public DishItemRenderer() {
        // BE 渲染器在仅 item 渲染场景下无需方块实体上下文
        super(null, null);
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext,
                             PoseStack poseStack, MultiBufferSource buffer,
                             int packedLight, int packedOverlay) {
        Minecraft mc = Minecraft.getInstance();
        ItemRenderer itemRenderer = mc.getItemRenderer();

        BakedModel baseModel = itemRenderer.getItemModelShaper().getItemModel(stack);
        if (baseModel != null) {
            VertexConsumer baseVc = buffer.getBuffer(RenderType.cutout());
            // The dish's own model is drawn first, so the icons added afterwards, lifted slightly
            // along z, layer on top of it.
            itemRenderer.renderModelLists(baseModel, stack, packedLight, packedOverlay, poseStack, baseVc);
        }

        // 叠加配料小图标
        renderIngredientIcons(stack, poseStack, buffer, packedLight, packedOverlay, itemRenderer);
    }

    /** 在物品表面叠加配料图标（多行多列） */
    private void renderIngredientIcons(ItemStack dish, PoseStack poseStack,
                                       MultiBufferSource buffer, int packedLight, int packedOverlay,
                                       ItemRenderer itemRenderer) {
        List<String> itemIds = DishItem.getItemNames(dish);

        // 先解析出实际可渲染的配料列表，再根据有效数量做布局，
        // 被过滤掉的配料不会留下空白占位。
        List<ItemStack> ingredients = new ArrayList<>();
        BakedModel missingModel = Minecraft.getInstance().getModelManager().getMissingModel();
        for (String itemId : itemIds) {
            try {
                // A malformed id throws from parse and is skipped by the empty catch below.
                ResourceLocation rl = ResourceLocation.parse(itemId);
                Item item = BuiltInRegistries.ITEM.get(rl);
                // An unknown id resolves to AIR in the item registry, so it is skipped rather than
                // drawn as an empty stack.
                if (item == Items.AIR) continue;

                ItemStack ingredient = new ItemStack(item);
                BakedModel model = itemRenderer.getItemModelShaper().getItemModel(ingredient);
                // The missing model is compared by identity; models that need their own custom
                // renderer are also left out, so only plain baked models enter the grid.
                if (model == null || model == missingModel || model.isCustomRenderer()) continue;

                ingredients.add(ingredient);
            } catch (Exception ignored) {
            }
        }

        int count = ingredients.size();
        if (count == 0) return;

        // 根据数量选择列数与行数（最多 4 列）
        int cols = Math.min(count, 4);
        // Ceiling division: 5 icons give 4 columns and 2 rows, and 3 icons give 3 columns and 1
        // row.
        int rows = (count + cols - 1) / cols;

        // 尺寸与间距配置
        float iconSize = 0.34f;
        float spacingX = 0.38f;
        float spacingY = 0.34f;

        // 中心对齐布局
        float startX = 0.5f - ((cols - 1) * spacingX) / 2f;
        // For 5 icons, startX = 0.5 - 3*0.38/2 = -0.07 and startY = 0.5 - 0.34/2 = 0.33, so the
        // grid is centred on 0.5 in both axes.
        float startY = 0.5f - ((rows - 1) * spacingY) / 2f;

        // 稳定随机（同一组合每次一致）
        long seed = 0L;
        // The seed folds in the full id list in order, filtered ids included, so the same list
        // always yields the same angles while a reordered list does not.
        for (String id : itemIds) seed = seed * 31L + id.hashCode();
        Random rng = new Random(seed);

        for (int i = 0; i < count; i++) {
            int col = i % cols;
            int row = i / cols;

            float x = startX + col * spacingX;
            // Icons fill row by row; with 4 columns, the fifth icon (i = 4) lands at column 0, row
            // 1.
            float y = startY + row * spacingY;
            // The rotation falls between -12 and +12 degrees about z.
            float rot = (rng.nextFloat() - 0.5f) * 24.0f;

            poseStack.pushPose();
            poseStack.translate(x, y, 0.01f);
            poseStack.mulPose(new Quaternionf().rotateZ((float) Math.toRadians(rot)));
            poseStack.scale(iconSize, iconSize, iconSize);

            BakedModel model = itemRenderer.getItemModelShaper().getItemModel(ingredients.get(i));
            itemRenderer.render(ingredients.get(i), ItemDisplayContext.GUI,
                    false, poseStack, buffer, packedLight, packedOverlay, model);

            // Popping after each icon keeps its translate, rotate and scale out of the next icon
            // and the caller's pose.
            poseStack.popPose();
        }
    }
}

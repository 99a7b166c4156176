// Stand-in: item renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.extensions.common.*;
import org.joml.*;

import java.util.*;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();
    private final ItemModelShaper itemModelShaper;
    public ItemRenderer(ModelManager modelManager) { this.itemModelShaper = new ItemModelShaper(modelManager); }
    public ItemModelShaper getItemModelShaper() { return itemModelShaper; }
    /**
     * Applies no display transform or centring before drawing, unlike the real renderer.
     */
    public void render(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        if (model.isCustomRenderer()) { IClientItemExtensions.of(stack).getCustomRenderer().renderByItem(stack, displayContext, poseStack, buffer, packedLight, packedOverlay); } else {
            renderModelLists(model, stack, packedLight, packedOverlay, poseStack, buffer.getBuffer(RenderType.cutout()));
        }
    }
    /**
     * Records the model and a copy of the pose instead of emitting quads.
     */
    public void renderModelLists(BakedModel model, ItemStack stack, int packedLight, int packedOverlay, PoseStack poseStack, VertexConsumer buffer) { drawn.add(new Drawn(model, stack, new Matrix4f(poseStack.last().pose()))); }
    public record Drawn(BakedModel model, ItemStack stack, Matrix4f pose) { }
}

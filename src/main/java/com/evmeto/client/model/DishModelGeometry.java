/*
 * Bakes the dish item model from its single layer0 texture and marks the result as needing a
 * custom renderer. It builds ordinary flat item quads, a particle sprite and display transforms,
 * then wraps them so the game hands the actual drawing to the item's registered renderer instead
 * of drawing these quads itself.
 */
package com.evmeto.client.model;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockElement;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.neoforged.neoforge.client.RenderTypeGroup;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.CompositeModel;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;
import net.neoforged.neoforge.client.model.geometry.UnbakedGeometryHelper;

/**
 * 菜品自定义模型几何体
 * <p>
 * 以 layer0 材质烘焙物品模型，并将结果标记为自定义渲染器，
 * 由物品的自定义渲染器负责实际绘制。
 */
public class DishModelGeometry implements IUnbakedGeometry<DishModelGeometry> {

    @Override
    public BakedModel bake(IGeometryBakingContext owner, ModelBaker baker,
                           Function<Material, TextureAtlasSprite> spriteGetter,
                           ModelState modelState, ItemOverrides overrides) {
        // layer0 is the only texture read, and every quad and the particle use this one sprite.
        TextureAtlasSprite baseSprite = spriteGetter.apply(
                owner.getMaterial("layer0")
        );

        // The overrides passed into bake are not used; the built model always carries
        // ItemOverrides.EMPTY, so no per-stack model switching happens here.
        CompositeModel.Baked.Builder modelBuilder = CompositeModel.Baked.builder(
                owner, baseSprite, ItemOverrides.EMPTY, owner.getTransforms()
        );

        // Cutout is given for both the block and the entity render type, so transparent pixels of
        // the sprite are discarded rather than blended.
        RenderTypeGroup renderTypeGroup = new RenderTypeGroup(RenderType.cutout(), RenderType.cutout());
        // Layer index 0 builds the standard item geometry from the sprite; the material lookup
        // below ignores its argument because only this one sprite exists.
        List<BlockElement> unbaked = UnbakedGeometryHelper.createUnbakedItemElements(0, baseSprite);
        List<BakedQuad> baseQuads =
                UnbakedGeometryHelper.bakeElements(unbaked, mat -> baseSprite, modelState);
        modelBuilder.addQuads(renderTypeGroup, baseQuads);
        modelBuilder.setParticle(baseSprite);

        BakedModel composite = modelBuilder.build();

        // The wrapper forwards everything to the composite except isCustomRenderer, whose true
        // result makes item rendering defer to the custom renderer.
        return new BakedModelWrapper<BakedModel>(composite) {
            @Override
            public boolean isCustomRenderer() {
                return true;
            }
        };
    }
}

// Stand-in: model manager, baking models/item/<path>.json through the geometry loader it names.
package net.minecraft.client.resources.model;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.model.*;
import net.neoforged.neoforge.client.model.geometry.*;

import java.io.*;
import java.util.*;

public class ModelManager {
    public final Map<ResourceLocation, IGeometryLoader<?>> geometryLoaders = new HashMap<>();
    /**
     * The missing model here is an empty composite, not the game's textured missing-model cube.
     */
    private final BakedModel missingModel = new CompositeModel.Baked(Map.of(), null);
    public BakedModel getMissingModel() { return missingModel; }
    public BakedModel bakeItemModel(Item item) {
        if (item == Items.AIR) return missingModel;
        var model = Minecraft.getInstance().getResourceManager().getResource(BuiltInRegistries.ITEM.getKey(item).withPath(p -> "models/item/" + p + ".json"));
        try (Reader reader = model.isPresent() ? new InputStreamReader(model.get().open()) : new StringReader("{}")) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // JSON without a loader bakes to an empty model here, so vanilla element models are
            // never built.
            if (!json.has("loader")) return new CompositeModel.Baked(Map.of(), null);
            IGeometryBakingContext context = new IGeometryBakingContext() {
                public Material getMaterial(String name) {
                    return new Material(ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png"), ResourceLocation.parse(json.getAsJsonObject("textures").get(name).getAsString()));
                }
                public ItemTransforms getTransforms() { return ItemTransforms.NO_TRANSFORMS; }
            };
            return geometryLoaders.get(ResourceLocation.parse(json.get("loader").getAsString())).read(json, null)
                    .bake(context, null, m -> new TextureAtlasSprite(m.texture()), null, ItemOverrides.EMPTY);
        } catch (IOException e) {
            return missingModel;
        }
    }
}

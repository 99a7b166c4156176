// Stand-in: model manager: bakes models/item/<path>.json through the geometry loader it names.
package net.minecraft.client.resources.model;

import com.google.gson.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.model.*;
import net.neoforged.neoforge.client.model.geometry.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class ModelManager {
    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public final Map<ResourceLocation, IGeometryLoader<?>> geometryLoaders = new HashMap<>();
    private final BakedModel missingModel = plain(new JsonObject());

    public BakedModel getMissingModel() { return missingModel; }

    public BakedModel bakeItemModel(Item item) {
        if (item == Items.AIR) return missingModel;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        var url = ModelManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json");
        if (url == null) return plain(new JsonObject());
        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (!json.has("loader")) return plain(json);
            IGeometryLoader<?> loader = geometryLoaders.get(ResourceLocation.parse(json.get("loader").getAsString()));
            return loader.read(json, null).bake(context(json), null, m -> new TextureAtlasSprite(m.texture()), null, ItemOverrides.EMPTY);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private BakedModel plain(JsonObject json) {
        IGeometryBakingContext context = context(json);
        return CompositeModel.Baked.builder(context, new TextureAtlasSprite(context.getMaterial("layer0").texture()), ItemOverrides.EMPTY, ItemTransforms.NO_TRANSFORMS).build();
    }

    private static IGeometryBakingContext context(JsonObject json) {
        return new IGeometryBakingContext() {
            public Material getMaterial(String name) {
                JsonObject textures = json.has("textures") ? json.getAsJsonObject("textures") : new JsonObject();
                return new Material(BLOCK_ATLAS, ResourceLocation.parse(textures.has(name) ? textures.get(name).getAsString() : "missingno"));
            }

            public ItemTransforms getTransforms() { return ItemTransforms.NO_TRANSFORMS; }
        };
    }
}

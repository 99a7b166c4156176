// Stand-in: NeoForge item geometry helper.
package net.neoforged.neoforge.client.model.geometry;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;

import java.util.*;
import java.util.function.*;

public class UnbakedGeometryHelper {
    /**
     * Makes one element and leaves layerIndex unused, while NeoForge makes front, back and edge
     * faces.
     */
    public static List<BlockElement> createUnbakedItemElements(int layerIndex, TextureAtlasSprite sprite) { return List.of(new BlockElement(sprite)); }
    public static List<BakedQuad> bakeElements(List<BlockElement> elements, Function<Material, TextureAtlasSprite> spriteGetter, ModelState modelState) { return elements.stream().map(e -> new BakedQuad(e.sprite())).toList(); }
}

// Stand-in: NeoForge model baking context.
package net.neoforged.neoforge.client.model.geometry;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;

public interface IGeometryBakingContext {
    Material getMaterial(String name);
    ItemTransforms getTransforms();
}

// Stand-in: NeoForge composite model, quads with their render types.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.neoforged.neoforge.client.*;
import net.neoforged.neoforge.client.model.geometry.*;

import java.util.*;

public class CompositeModel {
    public record Baked(Map<RenderTypeGroup, List<BakedQuad>> quads, TextureAtlasSprite getParticleIcon) implements BakedModel {
        /**
         * owner, overrides and transforms are unused.
         */
        public static Builder builder(IGeometryBakingContext owner, TextureAtlasSprite particle, ItemOverrides overrides, ItemTransforms transforms) { return new Builder(); }
        public boolean isCustomRenderer() { return false; }

        public static class Builder {
            private final Map<RenderTypeGroup, List<BakedQuad>> quads = new HashMap<>();
            private TextureAtlasSprite particle;
            /**
             * A repeated group replaces its earlier quads here, while NeoForge adds to them.
             */
            public void addQuads(RenderTypeGroup renderTypes, List<BakedQuad> quads) { this.quads.put(renderTypes, quads); }
            public void setParticle(TextureAtlasSprite particle) { this.particle = particle; }
            public BakedModel build() { return new Baked(quads, particle); }
        }
    }
}

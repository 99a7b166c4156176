// Stand-in: baked model.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.*;

/**
 * Only two methods here; the game's baked model also supplies quads.
 */
public interface BakedModel {
    boolean isCustomRenderer();
    TextureAtlasSprite getParticleIcon();
}

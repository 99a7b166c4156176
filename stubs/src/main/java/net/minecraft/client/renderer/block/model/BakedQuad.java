// Stand-in: baked quad.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

/**
 * Holds only the sprite, not the real quad's vertex data.
 */
public record BakedQuad(TextureAtlasSprite getSprite) { }

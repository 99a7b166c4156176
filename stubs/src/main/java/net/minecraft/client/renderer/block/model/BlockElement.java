// Stand-in: model element.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.*;

/**
 * Carries a sprite, unlike the real element, which holds bounds and faces.
 */
public record BlockElement(TextureAtlasSprite sprite) { }

// Stand-in: NeoForge delegating baked model.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;

public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;
    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }
    public boolean isCustomRenderer() { return originalModel.isCustomRenderer(); }
    public TextureAtlasSprite getParticleIcon() { return originalModel.getParticleIcon(); }
}

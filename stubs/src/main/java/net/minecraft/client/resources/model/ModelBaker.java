// Stand-in: model baker (empty).
package net.minecraft.client.resources.model;

public interface ModelBaker { }

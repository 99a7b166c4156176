// Stand-in: model state (empty).
package net.minecraft.client.resources.model;

public interface ModelState { }

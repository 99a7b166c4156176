// Stand-in: entity model set (empty).
package net.minecraft.client.model.geom;

public class EntityModelSet { }

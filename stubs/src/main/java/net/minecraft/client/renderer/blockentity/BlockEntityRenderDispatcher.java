// Stand-in: block entity render dispatcher (empty).
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher { }

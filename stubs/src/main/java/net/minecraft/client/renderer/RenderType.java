// Stand-in: render type.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();
    public static RenderType cutout() { return CUTOUT; }
}

// Stand-in: image.
package com.mojang.blaze3d.platform;

import java.awt.image.*;
import java.io.*;
import javax.imageio.*;

/**
 * Holds an AWT image, so close frees nothing, unlike the real class, which releases native pixel
 * memory.
 */
public class NativeImage implements AutoCloseable {
    private final BufferedImage image;
    private NativeImage(BufferedImage image) { this.image = image; }
    public static NativeImage read(InputStream in) throws IOException { return new NativeImage(ImageIO.read(in)); }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }
    public int getPixelRGBA(int x, int y) { int argb = image.getRGB(x, y); return (argb & 0xFF00FF00) | (argb & 0xFF) << 16 | (argb >> 16 & 0xFF); }
    public void close() { }
}

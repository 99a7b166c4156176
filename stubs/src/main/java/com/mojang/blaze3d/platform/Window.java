// Stand-in: window.
package com.mojang.blaze3d.platform;

/**
 * The scaled size stays fixed, while the real window recomputes it on resize.
 */
public record Window(int getGuiScaledWidth, int getGuiScaledHeight) { }

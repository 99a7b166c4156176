// Stand-in: font (empty).
package net.minecraft.client.gui;

public class Font { }

// Stand-in: GUI widget.
package net.minecraft.client.gui.components;

public abstract class AbstractWidget { }

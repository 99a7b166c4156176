// Stand-in: screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

import java.util.*;

public abstract class Screen {
    protected final Component title;
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    protected Screen(Component title) { this.title = title; }
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }
    protected void init() { }
    /**
     * Widgets added here go only into the children list; Minecraft also adds them to the lists it
     * renders and narrates.
     */
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    public List<AbstractWidget> children() { return children; }
    public void onClose() { minecraft.setScreen(null); }
}

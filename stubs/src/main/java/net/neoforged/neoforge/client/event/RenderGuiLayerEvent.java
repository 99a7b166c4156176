// Stand-in: NeoForge HUD layer render events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.neoforged.bus.api.*;

public abstract class RenderGuiLayerEvent extends Event {
    private final GuiGraphics guiGraphics;
    protected RenderGuiLayerEvent(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    /**
     * No layer name or tick, unlike NeoForge.
     */
    public static class Post extends RenderGuiLayerEvent {
        public Post(GuiGraphics guiGraphics) { super(guiGraphics); }
    }
}

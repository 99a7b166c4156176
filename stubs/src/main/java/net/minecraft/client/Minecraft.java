// Stand-in: client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.server.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public HitResult hitResult;
    public Screen screen;
    public MinecraftServer singleplayerServer;
    /**
     * Fixed size, unlike the real window.
     */
    private final Window window = new Window(427, 240);
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final ResourceManager resourceManager = new ResourceManager();
    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
    public Window getWindow() { return window; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public ModelManager getModelManager() { return modelManager; }
    public ResourceManager getResourceManager() { return resourceManager; }
    /**
     * Calls no removed or added hooks on the old and new screens, unlike the real client.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}

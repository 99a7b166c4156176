// Stand-in: server.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;

import java.util.*;

public class MinecraftServer {
    /**
     * A plain list, not Minecraft's PlayerList.
     */
    public final List<ServerPlayer> players = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this);
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerLevel overworld() { return overworld; }
}

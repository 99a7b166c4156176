// Stand-in: server.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
}

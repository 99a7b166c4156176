// Stand-in: client level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
    /**
     * Borrows the integrated server's recipes, whereas the real client keeps its own synced copy.
     */
    public RecipeManager getRecipeManager() { return Minecraft.getInstance().getSingleplayerServer().getRecipeManager(); }
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity blockEntity = getBlockEntity(packet.getPos());
        if (blockEntity != null && !packet.getTag().isEmpty()) blockEntity.loadWithComponents(packet.getTag(), registryAccess());
    }
}

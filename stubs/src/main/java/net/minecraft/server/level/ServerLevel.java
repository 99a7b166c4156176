// Stand-in: server level.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import java.util.*;
import java.util.function.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    public void tick(BooleanSupplier hasTimeLeft) { new ArrayList<>(tickers.entrySet()).forEach(e -> e.getValue().tick(this, e.getKey().getBlockPos(), e.getKey().getBlockState(), e.getKey())); }
    /**
     * Always returns true and copies the change straight into the client level; the game returns
     * false when nothing changed and syncs over the network.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        super.setBlock(pos, state, flags);
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.level != null) mc.level.setBlock(pos, state, flags);
        sendBlockUpdated(pos, state, state, flags);
        return true;
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Minecraft mc = Minecraft.getInstance();
        BlockEntity blockEntity = getBlockEntity(pos);
        if (mc == null || mc.level == null || blockEntity == null) return;
        var packet = blockEntity.getUpdatePacket();
        if (packet != null) mc.level.handleBlockEntityData(packet);
    }
}

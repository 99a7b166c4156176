// Stand-in: server player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    /**
     * Needs no server or profile, unlike Minecraft.
     */
    public ServerPlayer(ServerLevel level, String name) { super(level, name, new Inventory()); }
}

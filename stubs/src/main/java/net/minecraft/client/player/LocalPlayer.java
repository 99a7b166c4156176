// Stand-in: client player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
    /**
     * Shares the given inventory, unlike the real player, which owns its own.
     */
    public LocalPlayer(ClientLevel level, String name, Inventory inventory) { super(level, name, inventory); }
}

// Stand-in: NeoForge server starting event.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.*;
import net.neoforged.bus.api.*;

public class ServerStartingEvent extends Event {
    public ServerStartingEvent(MinecraftServer server) { }
}

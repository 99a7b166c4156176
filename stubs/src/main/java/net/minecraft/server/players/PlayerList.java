// Stand-in: list of logged-in players.
package net.minecraft.server.players;

import net.minecraft.server.level.*;

import java.util.*;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null); }
}

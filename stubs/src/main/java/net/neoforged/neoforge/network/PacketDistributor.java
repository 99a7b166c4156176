// Stand-in: NeoForge packet sending.
package net.neoforged.neoforge.network;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

import java.util.concurrent.*;

public class PacketDistributor {
    /**
     * Handles the payload at once on this thread, with the server's first player as sender, while
     * NeoForge sends it over the connection.
     */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player sender = Minecraft.getInstance().getSingleplayerServer().players.get(0);
        var registered = (PayloadRegistrar.Registered<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registered.codec().encode(buffer, payload);
        registered.handler().handle(registered.codec().decode(buffer), new IPayloadContext() {
            public Player player() { return sender; }
            public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        });
        for (CustomPacketPayload next : payloads) sendToServer(next);
    }
}

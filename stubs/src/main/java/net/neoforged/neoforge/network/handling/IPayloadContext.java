// Stand-in: NeoForge payload context.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.*;

import java.util.concurrent.*;

public interface IPayloadContext {
    Player player();
    CompletableFuture<Void> enqueueWork(Runnable task);
}

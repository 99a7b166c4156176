// Stand-in: NeoForge payload registrar.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.network.handling.*;

import java.util.*;

/**
 * playToServer only stores codec and handler in the static TO_SERVER map, where a repeated id
 * overwrites, instead of registering them with NeoForge networking.
 */
public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registered<?>> TO_SERVER = new HashMap<>();
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type.id(), new Registered<>(codec, handler));
        return this;
    }
    public record Registered<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { }
}

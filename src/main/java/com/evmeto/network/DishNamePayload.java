/*
 * Carries a dish rename from the client to the server. The server uses the slot to find the stack
 * and takes the name, the 24-bit colour and the description as typed. STREAM_CODEC writes the four
 * fields in the order declared, and both sides decode them in that same order.
 */
package com.evmeto.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client → Server: the name, colour and description typed for the dish in an inventory slot.
 */
public record DishNamePayload(int slot, String name, int nameColor, String description) implements CustomPacketPayload {
    /**
     * This id picks the server handler registered for this payload.
     */
    public static final Type<DishNamePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fidworkblock", "dish_name"));

    /**
     * The order of these pairs is the wire order: slot, name, colour, description.
     */
    public static final StreamCodec<ByteBuf, DishNamePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, DishNamePayload::slot,
            ByteBufCodecs.STRING_UTF8, DishNamePayload::name,
            ByteBufCodecs.INT, DishNamePayload::nameColor,
            ByteBufCodecs.STRING_UTF8, DishNamePayload::description,
            DishNamePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}

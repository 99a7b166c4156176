/*
 * Signals the server that the dish naming screen was opened. The unit codec writes no bytes and
 * decodes to the single instance it was given.
 */
package com.evmeto.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client → Server: the naming screen was opened. It carries nothing.
 */
public record DishOpenPayload() implements CustomPacketPayload {
    public static final Type<DishOpenPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("fidworkblock", "dish_open"));

    public static final StreamCodec<ByteBuf, DishOpenPayload> STREAM_CODEC = StreamCodec.unit(new DishOpenPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}

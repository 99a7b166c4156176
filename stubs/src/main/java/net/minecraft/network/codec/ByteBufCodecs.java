// Stand-in: basic network codecs.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.*;

import java.nio.charset.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    /**
     * The length is written as a four-byte int here, not the game's VarInt prefix.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.writeInt(bytes.length);
        buffer.writeBytes(bytes);
    }, buffer -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return StreamCodec.of((buffer, value) -> STRING_UTF8.encode(buffer, codec.encode(value).toString()),
                buffer -> codec.decode(JsonParser.parseString(STRING_UTF8.decode(buffer))));
    }
}

// Stand-in: NeoForge data attachment type.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.*;

import java.util.function.*;

public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    /**
     * Only stored; nothing here saves or loads attachments with it, as NeoForge does.
     */
    private final Codec<T> serializer;
    private AttachmentType(Supplier<T> defaultValue, Codec<T> serializer) { this.defaultValue = defaultValue; this.serializer = serializer; }
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }
    public Supplier<T> defaultValue() { return defaultValue; }
    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> serializer;
        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> serialize(Codec<T> codec) { serializer = codec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, serializer); }
    }
}

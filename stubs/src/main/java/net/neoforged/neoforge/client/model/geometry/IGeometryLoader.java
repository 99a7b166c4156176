// Stand-in: NeoForge geometry loader.
package net.neoforged.neoforge.client.model.geometry;

import com.google.gson.*;

public interface IGeometryLoader<T extends IUnbakedGeometry<T>> {
    T read(JsonObject jsonObject, JsonDeserializationContext deserializationContext) throws JsonParseException;
}

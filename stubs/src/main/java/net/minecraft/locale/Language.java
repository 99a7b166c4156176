// Stand-in: language table: en_us.json of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.*;
import net.neoforged.fml.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String namespace : ModList.get().getModIds()) {
                try {
                    var urls = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                    for (URL url : java.util.Collections.list(urls)) {
                        try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}

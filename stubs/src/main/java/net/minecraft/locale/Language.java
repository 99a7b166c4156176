// Stand-in: language table, from the en_us.json of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.*;
import net.neoforged.fml.*;

import java.io.*;
import java.util.*;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String namespace : ModList.get().getModIds()) {
                InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return instance;
    }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}

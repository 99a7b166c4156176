// Stand-in: language table, from the en_us.json of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.*;
import net.neoforged.fml.*;

import java.io.*;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    /**
     * Only en_us is read, from the classpath on first call, not the selected language from
     * resource packs.
     */
    public static Language getInstance() {
        if (INSTANCE.table.isEmpty()) {
            for (String namespace : ModList.get().getModIds()) {
                InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
                if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> INSTANCE.table.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return INSTANCE;
    }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}

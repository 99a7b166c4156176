// Stand-in: recipe manager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.logging.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import org.slf4j.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();
    public void load() throws Exception {
        for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
            // A depth of 3 reaches only data/<namespace>/recipe/<name>.json, so files in
            // subfolders of recipe are skipped, unlike Minecraft.
            try (Stream<Path> files = Files.walk(Path.of(root.toURI()), 3)) {
                for (Path file : files.filter(f -> f.getParent().getFileName().toString().equals("recipe") && f.toString().endsWith(".json")).toList()) {
                    String name = file.getFileName().toString();
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(), name.substring(0, name.length() - 5));
                    try {
                        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        // No load conditions are checked, unlike NeoForge's recipe loading.
                        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
                        recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
                    } catch (RuntimeException e) {
                        LOGGER.error("Parsing error loading recipe {}", id, e);
                    }
                }
            }
        }
    }
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) { return recipes.stream().filter(r -> r.value().getType() == type).map(r -> (RecipeHolder<T>) r).toList(); }
}

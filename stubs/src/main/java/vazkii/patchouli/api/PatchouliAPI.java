// Stand-in: Patchouli API.
package vazkii.patchouli.api;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;

public class PatchouliAPI {
    private static final IPatchouliAPI INSTANCE = new IPatchouliAPI();
    public static IPatchouliAPI get() { return INSTANCE; }
    public static class IPatchouliAPI {
        private ResourceLocation openBook;
        /**
         * Only checks the classpath for book.json and records the id, where Patchouli sends a
         * message to the player's client.
         */
        public void openBookGUI(ServerPlayer player, ResourceLocation book) {
            String path = "data/" + book.getNamespace() + "/patchouli_books/" + book.getPath() + "/book.json";
            if (PatchouliAPI.class.getClassLoader().getResource(path) == null) throw new IllegalArgumentException("Book " + book + " not found");
            openBook = book;
        }
        public ResourceLocation getOpenBookGui() { return openBook; }
    }
}

/*
 * Checks the mod when Patchouli and flavor_immersed_daily are loaded, with the launcher started as
 * the client. The mod's own cooking tab is then empty, and its items show up in the other mod's
 * tabs instead. The start book carries a Patchouli book id and opens that book. Both tests share
 * one launcher, so the chat log from the login during start is still visible to them.
 */
package com.evmeto;

import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.item.StartBookItem;
import com.evmeto.registration.ModItems;
import java.util.*;
import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;
import vazkii.patchouli.api.PatchouliAPI;
import vazkii.patchouli.common.item.PatchouliDataComponents;

/** Started as the client, with Patchouli and FIdaily. */
class OptionalModsTest {
    /**
     * Shared by all tests; started once before any of them run.
     */
    static Launcher launcher;

    @BeforeAll
    static void start() throws Exception {
        // The extra names are the mod ids loaded next to this mod.
        launcher = Launcher.start(true, "patchouli", "flavor_immersed_daily");
    }

    /**
     * Returns the item ids shown in the tab with the given namespace and path.
     */
    static List<String> tab(String namespace, String path) {
        return WithoutOptionalModsTest.ids(BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(namespace, path)).getDisplayItems());
    }

    @Test
    void itemsGoToTheFidailyTabs() {
        // With the other mod present, the mod's own tab shows nothing.
        assertEquals(List.of(), tab("fidworkblock", "cooking_tab"));
        assertEquals(WithoutOptionalModsTest.BLOCKS, tab("flavor_immersed_daily", "fi_dblocks"));
        List<String> tools = new ArrayList<>(WithoutOptionalModsTest.BLOCKS);
        Collections.reverse(tools);
        tools.add(0, "startbook");
        // The tools tab lists the blocks in reverse with the start book first: startbook,
        // meatmincer, mortar, pot and so on.
        assertEquals(tools, tab("flavor_immersed_daily", "fi_dtools"));
    }

    @Test
    void startBookOpensThePatchouliBook() {
        // With Patchouli present, login gives only the received message and no install hint.
        assertEquals(List.of("You received the cooking guide."), launcher.player.chatMessages.stream().map(Component::getString).toList());
        ItemStack book = new ItemStack(ModItems.STARTBOOK.get());
        assertEquals(StartBookItem.BOOK_ID, book.get(PatchouliDataComponents.BOOK));
        // Using the book on the client succeeds but opens no book there.
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.minecraft.level, launcher.minecraft.player, InteractionHand.MAIN_HAND).getResult());
        assertNull(PatchouliAPI.get().getOpenBookGui());
        // Only the server-side use opens the book with the id fidworkblock:startbook.
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.server.overworld(), launcher.player, InteractionHand.MAIN_HAND).getResult());
        assertEquals(ResourceLocation.parse("fidworkblock:startbook"), PatchouliAPI.get().getOpenBookGui());
    }
}

package com.evmeto;

import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.item.*;
import com.evmeto.registration.*;
import java.io.*;
import java.util.*;
import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.*;

/** Started as the client, without Patchouli and FIdaily. */
class NoOptionalModsTest {
    static final List<String> BLOCKS = List.of("steambox", "wok", "pressurecooker", "choppingboard", "fryingpan", "dryer",
            "squeezingmachine", "jar", "teapot", "pot", "mortar", "meatmincer");
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    static Launcher launcher;

    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("fidworkblock", path); }

    static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    static long books(ServerPlayer player) {
        return player.getInventory().items.stream().filter(s -> s.is(ModItems.STARTBOOK.get())).count();
    }

    @BeforeAll
    static void start() throws Exception {
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        try {
            launcher = Launcher.start(true);
        } finally {
            System.setErr(err);
        }
    }

    @Test
    void loaderRegistersEverythingAndLogs() {
        for (String block : BLOCKS) {
            assertTrue(BuiltInRegistries.BLOCK.containsKey(id(block)) && BuiltInRegistries.ITEM.containsKey(id(block)), block);
        }
        assertInstanceOf(SteamboxItem.class, BuiltInRegistries.ITEM.get(id("steambox")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("dish")) && BuiltInRegistries.ITEM.containsKey(id("startbook")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("cooking_tab")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("jar")) && BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("teapot")));
        assertTrue(BuiltInRegistries.RECIPE_TYPE.containsKey(id("cooking")) && BuiltInRegistries.RECIPE_SERIALIZER.containsKey(id("cooking")));
        assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(id("cowpea_spin")));
        assertSame(CowpeaSpinData.EMPTY, launcher.player.getData(ExampleMod.COWPEA_SPIN));
        assertSame(Config.SPEC, launcher.container.configs.get(ModConfig.Type.COMMON));
        assertTrue(LOG.toString().contains("FidworkBlock cooking system ready!"), LOG::toString);
        assertTrue(LOG.toString().contains("FidworkBlock server starting"), LOG::toString);
    }

    @Test
    void firstLoginGivesTheBookOnceAndDropsItWhenFull() {
        ServerPlayer player = launcher.player;
        assertEquals(1, books(player));
        assertEquals(List.of("The cooking guide needs Patchouli to be installed.", "You received the cooking guide."),
                player.chatMessages.stream().map(Component::getString).toList());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, books(player));

        ServerPlayer full = new ServerPlayer(launcher.server.overworld(), "Full");
        for (int i = 0; i < 36; i++) full.getInventory().setItem(i, new ItemStack(Items.STICK));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(full));
        assertEquals(0, books(full));
        ItemEntity dropped = (ItemEntity) launcher.server.overworld().getAllEntities().iterator().next();
        assertTrue(dropped.getItem().is(ModItems.STARTBOOK.get()));
        assertEquals(full.getX(), dropped.getX());
        assertEquals(full.getZ(), dropped.getZ());
    }

    @Test
    void cookingTabListsTheBookAndTheBlocks() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("cooking_tab"));
        List<String> expected = new ArrayList<>(List.of("startbook"));
        expected.addAll(BLOCKS);
        assertEquals(expected, ids(tab.getDisplayItems()));
        assertEquals("FidworkBlock Cooking", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModBlocks.POT.asItem()));
        assertEquals(1, BuiltInRegistries.CREATIVE_MODE_TAB.keySet().size());
    }

    @Test
    void startBookShowsTheNeedForPatchouliAboveTheHotbar() {
        ItemStack book = launcher.player.getItemInHand(InteractionHand.MAIN_HAND);
        assertTrue(book.is(ModItems.STARTBOOK.get()));
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.minecraft.level, launcher.minecraft.player, InteractionHand.MAIN_HAND).getResult());
        assertEquals(List.of(), launcher.minecraft.player.actionBarMessages);
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.server.overworld(), launcher.player, InteractionHand.MAIN_HAND).getResult());
        assertEquals("The cooking guide needs Patchouli to be installed.", launcher.player.actionBarMessages.get(0).getString());
    }
}

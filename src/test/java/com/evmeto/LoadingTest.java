package com.evmeto;

import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.item.CowpeaSpinData;
import com.evmeto.item.SteamboxItem;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import launcher.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("fidworkblock", path); }

    @Test
    void loaderRegistersEverythingAndLogs() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        Launcher launcher;
        try {
            launcher = Launcher.start(false);
        } finally {
            System.setErr(err);
        }
        for (String block : List.of("steambox", "wok", "pressurecooker", "choppingboard", "fryingpan", "dryer",
                "squeezingmachine", "jar", "teapot", "pot", "mortar", "meatmincer")) {
            assertTrue(BuiltInRegistries.BLOCK.containsKey(id(block)), block);
            assertTrue(BuiltInRegistries.ITEM.containsKey(id(block)), block);
        }
        assertInstanceOf(SteamboxItem.class, BuiltInRegistries.ITEM.get(id("steambox")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("dish")) && BuiltInRegistries.ITEM.containsKey(id("startbook")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("cooking_tab")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("jar")) && BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("teapot")));
        assertTrue(BuiltInRegistries.RECIPE_TYPE.containsKey(id("cooking")) && BuiltInRegistries.RECIPE_SERIALIZER.containsKey(id("cooking")));
        assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(id("cowpea_spin")));
        assertSame(CowpeaSpinData.EMPTY, launcher.player.getData(ExampleMod.COWPEA_SPIN));
        assertSame(Config.SPEC, launcher.container.configs.get(ModConfig.Type.COMMON));
        assertTrue(log.toString().contains("FidworkBlock cooking system ready!"), log::toString);
        assertTrue(log.toString().contains("FidworkBlock server starting"), log::toString);
    }
}

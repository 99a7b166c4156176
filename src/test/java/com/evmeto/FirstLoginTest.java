package com.evmeto;

import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.registration.ModItems;
import java.util.List;
import launcher.Launcher;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class FirstLoginTest {
    static long books(ServerPlayer player) {
        return player.getInventory().items.stream().filter(s -> s.is(ModItems.STARTBOOK.get())).count();
    }

    @Test
    void bookIsGivenOnceAndDroppedWhenFull() throws Exception {
        Launcher launcher = Launcher.start(false);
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
}

// Stand-in launcher: plays NeoForge's loader and the game for the mod found on the classpath.
package launcher;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

import java.nio.file.*;
import java.util.*;

/**
 * Loads one mod from its own class folder in a single straight pass, then starts a server and logs
 * in one player, rather than discovering mod jars as the real loader does.
 */
public class Launcher {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    public Minecraft minecraft;
    public MinecraftServer server;
    public ServerPlayer player;

    // Arguments: the other mods present (patchouli, flavor_immersed_daily), and --client to run as the client.
    public static void main(String[] args) throws Exception {
        Launcher l = start(List.of(args).contains("--client"), Arrays.stream(args).filter(a -> !a.startsWith("--")).toArray(String[]::new));
        System.out.println("Player was told: " + l.player.chatMessages.stream().map(Component::getString).toList());
        System.out.println("Inventory: " + l.player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList());
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("Tab " + id + " \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems());
        }
    }

    public static Launcher start(boolean client, String... otherMods) throws Exception {
        Launcher l = new Launcher();
        // The mod id is read from its mods.toml, and its compiled classes lie beside it.
        var toml = Launcher.class.getResource("/META-INF/neoforge.mods.toml");
        // Takes the first modId string instead of parsing TOML, so only the first mod listed is
        // loaded.
        String modId = new String(toml.openStream().readAllBytes()).split("modId=\"")[1].split("\"")[0];
        Set<String> mods = new LinkedHashSet<>(List.of("minecraft", "neoforge", modId));
        mods.addAll(List.of(otherMods));
        ModList.of(mods);
        if (client) l.minecraft = new Minecraft();
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace('/', '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) {
                // Needs exactly an (IEventBus, ModContainer) constructor, while the real loader
                // also accepts constructors taking fewer of these or a Dist.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(l.modBus, l.container);
                System.out.println("Loaded mod " + modId);
            }
            EventBusSubscriber sub = type.getAnnotation(EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(client ? Dist.CLIENT : Dist.DEDICATED_SERVER)) {
                (sub.bus() == EventBusSubscriber.Bus.MOD ? l.modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        // Registries fill in the game's order; FIdaily's two tabs stand empty beside ours.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.RECIPE_TYPE,
                Registries.RECIPE_SERIALIZER, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES.key())) {
            // Fires RegisterEvent for only these eight registries, while the real loader fires one
            // for every registry.
            l.modBus.post(new RegisterEvent(key));
        }
        for (String tab : mods.contains("flavor_immersed_daily") ? List.of("fi_dblocks", "fi_dtools") : List.<String>of()) {
            Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("flavor_immersed_daily", tab),
                    CreativeModeTab.builder().title(Component.literal(tab)).build());
        }
        l.modBus.post(new FMLCommonSetupEvent());
        l.modBus.post(new RegisterPayloadHandlersEvent());
        if (client) {
            l.modBus.post(new RegisterClientExtensionsEvent());
            l.modBus.post(new ModelEvent.RegisterGeometryLoaders(l.minecraft.getModelManager().geometryLoaders));
        }
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            l.modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }
        l.server = new MinecraftServer();
        l.server.getRecipeManager().load();
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(l.server));
        l.player = new ServerPlayer(l.server.overworld(), "Dev");
        l.server.players.add(l.player);
        if (client) {
            l.minecraft.singleplayerServer = l.server;
            l.minecraft.level = new ClientLevel();
            l.minecraft.player = new LocalPlayer(l.minecraft.level, "Dev", l.player.getInventory());
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(l.player));
        return l;
    }

    public GuiGraphics renderFrame() { return NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(new GuiGraphics())).getGuiGraphics(); }
}

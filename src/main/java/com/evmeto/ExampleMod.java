/*
 * Sets up the mod: it creates deferred registers for items, creative tabs and attachment types,
 * makes a block item for each entry already in ModBlocks.BLOCKS, and in the constructor attaches
 * every register and listener to the mod and game event buses. Creative tab contents depend on
 * whether "flavor_immersed_daily" is loaded. When it is absent, COOKING_TAB lists the cooking
 * blocks. When it is present, COOKING_TAB stays empty and addCreative inserts the items into two
 * of that mod's tabs. Server-side handlers for two client payloads edit dish stacks or stop item
 * use, and a player's first login grants a start book once, tracked in persisted player data.
 */
package com.evmeto;

import com.evmeto.item.CowpeaSpinData;
import com.evmeto.item.DishItem;
import com.evmeto.item.StartBookItem;
import com.evmeto.item.SteamboxItem;
import com.evmeto.network.DishNamePayload;
import com.evmeto.network.DishOpenPayload;
import com.evmeto.recipe.ModRecipeTypes;
import com.evmeto.registration.ModBlockEntities;
import com.evmeto.registration.ModBlocks;
import com.evmeto.registration.ModItems;
import com.evmeto.registration.ModMenuTypes;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "fidworkblock";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MODID);

    /**
     * Holders without stored data read CowpeaSpinData.EMPTY, and the codec lets the value be
     * written out and read back with the holder's saved data.
     */
    public static final Supplier<AttachmentType<CowpeaSpinData>> COWPEA_SPIN =
            ATTACHMENT_TYPES.register("cowpea_spin", () ->
                    AttachmentType.builder(() -> CowpeaSpinData.EMPTY)
                            .serialize(CowpeaSpinData.CODEC)
                            .build()
            );

    // Block items — one BlockItem per registered block; the steambox
    // gets its own item class.
    static {
        // Runs at class initialisation, before the constructor attaches ITEMS to the bus, so it
        // only sees blocks already added to ModBlocks.BLOCKS by then. blockEntry.get() stays
        // inside the supplier because the block object does not exist until registration runs.
        for (DeferredHolder<Block, ? extends Block> blockEntry : ModBlocks.BLOCKS.getEntries()) {
            // The item reuses the block's id path, so each block and its item share the same name;
            // only "steambox" gets the SteamboxItem class.
            if (blockEntry.getId().getPath().equals("steambox")) {
                ITEMS.register("steambox", () -> new SteamboxItem(blockEntry.get(), new Item.Properties()));
            } else {
                ITEMS.register(blockEntry.getId().getPath(), () -> new BlockItem(blockEntry.get(), new Item.Properties()));
            }
        }
    }

    // Mod's own creative tab — left empty when FIdaily is detected
    // (FIdaily's tabs get the items via the addCreative listener below)
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COOKING_TAB =
            CREATIVE_MODE_TABS.register("cooking_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.fidworkblock.cooking"))
                    .icon(() -> ModBlocks.POT.asItem().getDefaultInstance())
                    .displayItems((params, output) -> {
                        // When FIdaily is loaded, our tab stays empty — items go to FIdaily's tabs instead
                        if (ModList.get().isLoaded("flavor_immersed_daily")) {
                            // Returning before any accept call leaves the tab with no entries at
                            // all.
                            return;
                        }
                        // Entries appear in the order they are accepted, so the start book comes
                        // first, followed by the cooking blocks.
                        output.accept(ModItems.STARTBOOK.get());
                        output.accept(ModBlocks.STEAMBOX.get());
                        output.accept(ModBlocks.WOK.get());
                        output.accept(ModBlocks.PRESSURECOOKER.get());
                        output.accept(ModBlocks.CHOPPINGBOARD.get());
                        output.accept(ModBlocks.FRYINGPAN.get());
                        output.accept(ModBlocks.DRYER.get());
                        output.accept(ModBlocks.SQUEEZINGMACHINE.get());
                        output.accept(ModBlocks.JAR.get());
                        output.accept(ModBlocks.TEAPOT.get());
                        output.accept(ModBlocks.POT.get());
                        output.accept(ModBlocks.MORTAR.get());
                        output.accept(ModBlocks.MEATMINCER.get());
                    })
                    .build());

    /**
     * The loader calls this with the mod event bus. Each DeferredRegister must be registered on
     * that bus, or its entries are never created and any later get() on their holders fails.
     */
    public ExampleMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);

        ModBlocks.BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        ModRecipeTypes.RECIPE_TYPES.register(modEventBus);
        ModRecipeTypes.RECIPE_SERIALIZERS.register(modEventBus);
        ATTACHMENT_TYPES.register(modEventBus);

        // Registered after the registers, but it only runs when the tab-building event fires, by
        // which time all items exist.
        modEventBus.addListener(this::addCreative);

        // Config.SPEC is registered as a COMMON config, which is loaded on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Login and server-start events fire on the game bus (NeoForge.EVENT_BUS), not on the mod
        // bus used above.
        NeoForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
        // onServerStarting is a @SubscribeEvent method, so this instance is registered too.
        NeoForge.EVENT_BUS.register(this);
    }

    /**
     * The event can also fire for a non-server player instance; the instanceof check limits
     * messaging and the book grant to ServerPlayer.
     */
    private void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Warn if Patchouli is missing
            if (!ModList.get().isLoaded("patchouli")) {
                serverPlayer.displayClientMessage(
                        Component.translatable("message.fidworkblock.need_patchouli"),
                        false);
            }

            // Give the start book on first login, tracked in persistent player data.
            giveStartBookIfFirstTime(serverPlayer);
        }
    }

    private static final String STARTBOOK_GIVEN_KEY = "fidworkblock_startbook_given";

    /**
     * Give the StartBookItem on first login. Tracked via persisted
     * player NBT.
     */
    private void giveStartBookIfFirstTime(ServerPlayer player) {
        CompoundTag data = player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);
        if (data.getBoolean(STARTBOOK_GIVEN_KEY)) {
            return;
        }
        // The flag is stored before the book is created, so the grant happens only once even if
        // the player later discards the book.
        data.putBoolean(STARTBOOK_GIVEN_KEY, true);
        player.getPersistentData().put(Player.PERSISTED_NBT_TAG, data);
        ItemStack book = new ItemStack(ModItems.STARTBOOK.get());
        // add returns false when the stack cannot go into the inventory; the book is then dropped
        // as an entity, so it is not lost on a full inventory.
        if (!player.getInventory().add(book)) {
            player.drop(book, false);
        }
        player.displayClientMessage(
                Component.translatable("message.fidworkblock.startbook_given"),
                false);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version string for the two payloads registered below.
        PayloadRegistrar registrar = event.registrar("1");
        // Client → Server: dish name typed on client
        registrar.playToServer(
                DishNamePayload.TYPE,
                DishNamePayload.STREAM_CODEC,
                (payload, context) -> {
                    // Payload handlers may run off the main thread, so the inventory edit is
                    // queued onto the main thread.
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        // The slot index comes from the client, so any negative or out-of-range
                        // value is ignored instead of indexing the inventory.
                        if (payload.slot() >= 0 && payload.slot() < player.getInventory().getContainerSize()) {
                            ItemStack stack = player.getInventory().getItem(payload.slot());
                            // Only DishItem stacks are edited. The chef name comes from the
                            // server-side player, not from the payload.
                            if (stack.getItem() instanceof DishItem) {
                                DishItem.setDishName(stack, payload.name(), payload.nameColor());
                                DishItem.setDishDescription(stack, payload.description());
                                DishItem.setChefName(stack, player.getName().getString());
                            }
                        }
                    });
                }
        );
        // Client → Server: dish opened — stop using the held item
        registrar.playToServer(
                DishOpenPayload.TYPE,
                DishOpenPayload.STREAM_CODEC,
                (payload, context) -> {
                    context.enqueueWork(() -> {
                        // Queued like the handler above, so item use is stopped on the main
                        // thread.
                        context.player().stopUsingItem();
                    });
                }
        );
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("FidworkBlock cooking system ready!");
    }

    // ==========================================================================
    // Creative tab — place cooking items into FIdaily's creative tabs when present
    // ==========================================================================

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only add items to other mods' tabs when FIdaily is loaded.
        // When FIdaily is absent, our own COOKING_TAB handles item visibility.
        if (!ModList.get().isLoaded("flavor_immersed_daily")) {
            // Without the other mod its tab keys never match, so leaving early skips building keys
            // that would go unused.
            return;
        }

        // The event fires once per tab; each branch below compares against one tab key and leaves
        // every other tab alone.
        ResourceKey<CreativeModeTab> tabKey = event.getTabKey();

        // Place cooking blocks into FIdaily's fi_dblocks tab
        ResourceKey<CreativeModeTab> fiDblocksKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                ResourceLocation.fromNamespaceAndPath("flavor_immersed_daily", "fi_dblocks")
        );

        // Each insertFirst call puts a stack at the front. Walking the array from MEATMINCER back
        // to STEAMBOX means STEAMBOX is inserted last and ends up first, which keeps the array's
        // order at the top of the tab.
        if (tabKey.equals(fiDblocksKey)) {
            // Put cooking blocks at the top of the tab, reverse order keeps correct display order
            ItemStack[] items = {
                new ItemStack(ModBlocks.STEAMBOX.get()),
                new ItemStack(ModBlocks.WOK.get()),
                new ItemStack(ModBlocks.PRESSURECOOKER.get()),
                new ItemStack(ModBlocks.CHOPPINGBOARD.get()),
                new ItemStack(ModBlocks.FRYINGPAN.get()),
                new ItemStack(ModBlocks.DRYER.get()),
                new ItemStack(ModBlocks.SQUEEZINGMACHINE.get()),
                new ItemStack(ModBlocks.JAR.get()),
                new ItemStack(ModBlocks.TEAPOT.get()),
                new ItemStack(ModBlocks.POT.get()),
                new ItemStack(ModBlocks.MORTAR.get()),
                new ItemStack(ModBlocks.MEATMINCER.get()),
            };
            for (int i = items.length - 1; i >= 0; i--) {
                event.insertFirst(items[i], CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        }

        // Place block items and the other mod items into FIdaily's fi_dtools tab.
        // Dish items are not added here.
        ResourceKey<CreativeModeTab> fiDtoolsKey = ResourceKey.create(
                Registries.CREATIVE_MODE_TAB,
                ResourceLocation.fromNamespaceAndPath("flavor_immersed_daily", "fi_dtools")
        );

        // Every insertFirst call pushes earlier ones down, so the final order is: start book, then
        // the ModItems entries in reverse registration order, then the block items in reverse
        // order.
        if (tabKey.equals(fiDtoolsKey)) {
            for (DeferredHolder<Item, ? extends Item> itemEntry : ITEMS.getEntries()) {
                event.insertFirst(new ItemStack(itemEntry.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
            // Other mod items (excluding dishes and the start book)
            for (DeferredHolder<Item, ? extends Item> itemEntry : ModItems.ITEMS.getEntries()) {
                // Dish and start book entries are skipped here. The start book is inserted
                // separately below so that it lands at the very top.
                if (itemEntry.get() instanceof DishItem || itemEntry.get() instanceof StartBookItem) {
                    continue;
                }
                event.insertFirst(new ItemStack(itemEntry.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
            // Start book — placed at the top
            event.insertFirst(new ItemStack(ModItems.STARTBOOK.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    /**
     * This method is found through NeoForge.EVENT_BUS.register(this) in the constructor, not
     * through addListener.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("FidworkBlock server starting");
    }
}

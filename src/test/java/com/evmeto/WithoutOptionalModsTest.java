/*
 * Runs the whole mod without Patchouli or FIdaily, through a launcher with both client and server.
 * It covers registration, the login book, the creative tab, the dish's naming, eating, tooltip and
 * cooking bands, recipe loading and matching, and jar and teapot batches seen through the rendered
 * HUD. It also covers dish rendering and ingredient colours. All tests share one static launcher
 * and player, so inventory slot 1, the block at POS and the chat log carry over between tests.
 * Helpers therefore always put the stack under test in slot 1 and select that slot.
 */
package com.evmeto;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.evmeto.client.DishColorHelper;
import com.evmeto.item.*;
import com.evmeto.network.DishNamePayload;
import com.evmeto.recipe.*;
import com.evmeto.registration.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.util.*;
import launcher.Launcher;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;

/** Started as the client, without Patchouli and FIdaily. The start book stays in slot 0; other stacks go to slot 1. */
class WithoutOptionalModsTest {
    /**
     * Expected registration order, shared with OptionalModsTest for the tab checks.
     */
    static final List<String> BLOCKS = List.of("steambox", "wok", "pressurecooker", "choppingboard", "fryingpan", "dryer",
            "squeezingmachine", "jar", "teapot", "pot", "mortar", "meatmincer");
    /**
     * The one spot where the jar and teapot tests place their block.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * Holds only what went to stderr while the launcher started.
     */
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    static Launcher launcher;
    /**
     * The server-side player that the launcher logged in.
     */
    static ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        // Stderr is swapped only during start so the log check sees the startup messages; it is
        // then restored.
        PrintStream err = System.err;
        System.setErr(new PrintStream(LOG, true));
        launcher = Launcher.start(true);
        System.setErr(err);
        player = launcher.player;
        // Aims the client at the top face of POS; use() reads its hit from here.
        launcher.minecraft.hitResult = new BlockHitResult(new Vec3(0.5, 64.5, 0.5), Direction.UP, POS, false);
    }

    static List<String> ids(List<ItemStack> stacks) {
        // Keeps only the path, so minecraft:apple becomes "apple".
        return stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    static ItemStack inHand(ItemStack stack) {
        // Slot 1 is used so the start book in slot 0 is not overwritten.
        player.getInventory().setItem(1, stack);
        player.getInventory().selected = 1;
        return stack;
    }

    static long books(ServerPlayer player) {
        // Counts book stacks in the main inventory.
        return player.getInventory().items.stream().filter(s -> s.is(ModItems.STARTBOOK.get())).count();
    }

    // ---- loading, login, tab, start book ----

    @Test
    void loaderRegistersEverythingAndLogs() {
        List<String> items = new ArrayList<>(BLOCKS);
        items.addAll(List.of("dish", "startbook"));
        Map<Registry<?>, List<String>> expected = Map.of(BuiltInRegistries.BLOCK, BLOCKS, BuiltInRegistries.ITEM, items,
                BuiltInRegistries.CREATIVE_MODE_TAB, List.of("cooking_tab"), BuiltInRegistries.BLOCK_ENTITY_TYPE, List.of("jar", "teapot"),
                BuiltInRegistries.RECIPE_TYPE, List.of("cooking"), BuiltInRegistries.RECIPE_SERIALIZER, List.of("cooking"),
                NeoForgeRegistries.ATTACHMENT_TYPES, List.of("cowpea_spin"));
        // The path is the assertion message, so a failure names the missing entry.
        expected.forEach((registry, paths) -> paths.forEach(path -> assertTrue(registry.containsKey(ResourceLocation.fromNamespaceAndPath("fidworkblock", path)), path)));
        assertInstanceOf(SteamboxItem.class, ModBlocks.STEAMBOX.asItem());
        // The attachment's default is the shared empty instance.
        assertSame(CowpeaSpinData.EMPTY, ExampleMod.COWPEA_SPIN.get().defaultValue().get());
        assertSame(Config.SPEC, launcher.container.configs.get(ModConfig.Type.COMMON));
        // The message supplier prints the whole captured log when the check fails.
        assertTrue(LOG.toString().contains("FidworkBlock cooking system ready!") && LOG.toString().contains("FidworkBlock server starting"), LOG::toString);
    }

    @Test
    void firstLoginGivesTheBookOnceAndDropsItWhenFull() {
        // The login during start has already given the one book and the two chat lines.
        assertEquals(1, books(player));
        assertEquals(List.of("The cooking guide needs Patchouli to be installed.", "You received the cooking guide."),
                player.chatMessages.subList(0, 2).stream().map(Component::getString).toList());
        // A second login gives no second book.
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, books(player));
        ServerPlayer full = new ServerPlayer(launcher.server.overworld(), "Full");
        // Fills all 36 main slots so the book has no room.
        for (int i = 0; i < 36; i++) full.getInventory().setItem(i, new ItemStack(Items.STICK));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(full));
        assertEquals(0, books(full));
        ItemEntity dropped = (ItemEntity) launcher.server.overworld().getAllEntities().iterator().next();
        // The book then lies on the ground at the full player's x and z.
        assertTrue(dropped.getItem().is(ModItems.STARTBOOK.get()) && dropped.getX() == full.getX() && dropped.getZ() == full.getZ());
    }

    @Test
    void cookingTabListsTheBookAndTheBlocks() {
        CreativeModeTab tab = ExampleMod.COOKING_TAB.get();
        List<String> expected = new ArrayList<>(List.of("startbook"));
        expected.addAll(BLOCKS);
        assertEquals(expected, ids(tab.getDisplayItems()));
        assertEquals("FidworkBlock Cooking", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModBlocks.POT.asItem()));
    }

    @Test
    void startBookShowsTheNeedForPatchouliAboveTheHotbar() {
        ItemStack book = player.getInventory().getItem(0);
        // On the client the use succeeds but writes no action-bar hint.
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.minecraft.level, launcher.minecraft.player, MAIN_HAND).getResult());
        assertEquals(List.of(), launcher.minecraft.player.actionBarMessages);
        // Selecting slot 0 makes the book the main-hand item for the server-side use.
        player.getInventory().selected = 0;
        assertEquals(InteractionResult.SUCCESS, book.use(launcher.server.overworld(), player, MAIN_HAND).getResult());
        assertEquals("The cooking guide needs Patchouli to be installed.", player.actionBarMessages.get(0).getString());
    }

    // ---- dish ----

    static ItemStack dishInHand() {
        // A dish made from an apple and bread, placed in slot 1.
        return inHand(DishItem.createProceduralDish(List.of(new ItemStack(Items.APPLE), new ItemStack(Items.BREAD))));
    }

    static void sneakUseAndType(ItemStack dish, String... values) {
        // Eating starts first so that the test can check the sneak-use stopped it.
        player.startUsingItem(MAIN_HAND);
        // Shift is set on the client player because the client-side use opens the screen.
        launcher.minecraft.player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, dish.use(launcher.minecraft.level, launcher.minecraft.player, MAIN_HAND).getResult());
        assertFalse(player.isUsingItem());
        List<AbstractWidget> widgets = launcher.minecraft.screen.children();
        // The first three children are the name, colour and description boxes in the order init
        // adds them, and child 3 is Done.
        for (int i = 0; i < 3; i++) ((EditBox) widgets.get(i)).setValue(values[i]);
        ((Button) widgets.get(3)).onPress();
        assertNull(launcher.minecraft.screen);
    }

    @Test
    void dishSneakUseOpensTheNamingScreenAndDoneNamesIt() {
        ItemStack dish = dishInHand();
        // A blank name sends nothing, so the dish stays unnamed.
        sneakUseAndType(dish, " ", "FF5555", "ignored");
        assertEquals("", DishItem.getDishName(dish));
        sneakUseAndType(dish, "Fried Rice", "FF5555", "Crisp");
        assertEquals(List.of("Fried Rice", 0xFF5555, "Crisp", "Dev"),
                List.of(DishItem.getDishName(dish), DishItem.getNameColor(dish), DishItem.getDishDescription(dish), DishItem.getChefName(dish)));
        Component title = dish.get(DataComponents.CUSTOM_NAME);
        assertEquals("Fried Rice", title.getString());
        // The custom name carries the chosen colour.
        assertEquals(0xFF5555, title.getStyle().getColor().getValue());
        // A slot out of range, or one holding no dish, is left alone.
        ItemStack stick = new ItemStack(Items.STICK);
        player.getInventory().setItem(5, stick);
        // Slot 5 holds a stick, 41 lies past the inventory and -1 lies before it.
        PacketDistributor.sendToServer(new DishNamePayload(5, "X", 1, "d"), new DishNamePayload(41, "X", 1, "d"), new DishNamePayload(-1, "X", 1, "d"));
        assertNull(stick.get(DataComponents.CUSTOM_DATA));
    }

    @Test
    void dishUseStartsEatingOnlyWithFood() {
        ItemStack dish = dishInHand();
        player.stopUsingItem();
        // Without food properties a plain use starts no eating.
        player.setShiftKeyDown(false);
        dish.use(launcher.server.overworld(), player, MAIN_HAND);
        assertFalse(player.isUsingItem());
        // Giving the dish food properties lets the same use start eating.
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.APPLE)), 7);
        dish.use(launcher.server.overworld(), player, MAIN_HAND);
        assertTrue(player.isUsingItem());
    }

    @Test
    void dishTooltipAndDefaultName() {
        ItemStack dish = dishInHand();
        // The default name joins the ingredient names with 炒.
        assertEquals("Apple炒Bread", DishItem.getDefaultDishName(dish).getString());
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.APPLE), new ItemStack(Items.BREAD)), 11);
        DishItem.setStirCount(dish, 11);
        DishItem.setSeasoningEffect(dish, "minecraft:carrot");
        DishItem.setDishDescription(dish, "Crisp");
        DishItem.setChefName(dish, "Ann");
        List<Component> lines = new ArrayList<>();
        dish.getItem().appendHoverText(dish, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // The tooltip order is hunger, cooking level, seasoning, description, chef, then the
        // naming hint.
        assertEquals(List.of("Hunger: 4", "Cooking level: Overcooked", "Seasoning: Carrot", "Crisp", "Chef: Ann", "Sneak + use to name this dish"),
                lines.stream().map(Component::getString).toList());
        // The description line is grey.
        assertEquals(0xAAAAAA, lines.get(3).getStyle().getColor().getValue());
    }

    @Test
    void dishCookingBandsAndHungerFloors() {
        List<String> bands = new ArrayList<>();
        for (int stirs : new int[]{2, 3, 4, 5, 9, 10, 12, 13}) {
            // substring(27) drops the first 27 characters of the key, leaving the band name.
            bands.add(DishItem.getCookingLevelKey(stirs).substring(27) + DishItem.getHungerMultiplier(stirs) + DishItem.isBurnt(stirs));
        }
        // Stirs 2 are raw at 0.25; 3 to 4 undercooked at 0.5; 5 to 9 perfect at 1.0; 10 to 12
        // overcooked at 0.5; 13 burnt at 0.25.
        assertEquals(List.of("raw0.25false", "undercooked0.5false", "undercooked0.5false", "perfect1.0false", "perfect1.0false",
                "overcooked0.5false", "overcooked0.5false", "burnt0.25true"), bands);
        // A stick alone still gives a hunger value of 1.
        assertEquals(1, DishItem.getHungerValue(DishItem.createProceduralDish(List.of(new ItemStack(Items.STICK)))));
        assertEquals(3, DishItem.getHungerValue(DishItem.createProceduralDish(List.of(new ItemStack(Items.APPLE), new ItemStack(Items.CARROT)))));
        ItemStack dish = dishInHand();
        DishItem.setFoodProperties(dish, List.of(new ItemStack(Items.CARROT)), 0);
        // Zero stirs still leave 1 nutrition.
        assertEquals(1, dish.get(DataComponents.FOOD).nutrition());
    }

    // ---- cooking recipes ----

    static CookingRecipe loaded(String path) {
        // Returns null when no loaded recipe has this path.
        return launcher.server.getRecipeManager().getAllRecipesFor(ModRecipeTypes.COOKING.get()).stream()
                .filter(holder -> holder.id().getPath().equals(path)).map(RecipeHolder::value).findFirst().orElse(null);
    }

    static CookingRecipeInput input(ItemStack... stacks) { return new CookingRecipeInput(List.of(stacks)); }

    static CookingRecipe recipe(Ingredient... ingredients) {
        // A bread recipe built in code from the given ingredients.
        return new CookingRecipe("", List.of(ingredients), new ItemStack(Items.BREAD), Optional.empty(), 1, 0, 0);
    }

    @Test
    void recipesLoadWithDefaultsAndAssembleACopy() {
        CookingRecipe minimal = loaded("minimal");
        // A minimal recipe file falls back to an empty appliance, 0 experience, 0 heat, no
        // container and 20 ticks.
        assertEquals(List.of("", 0f, 0, Optional.empty(), 20), List.of(minimal.getAppliance(), minimal.getExperience(), minimal.getMinHeat(), minimal.getContainer(), minimal.getCookingTime()));
        // The recipe file no_time is not loaded.
        assertNull(loaded("no_time"));
        CookingRecipe full = loaded("full");
        ItemStack result = full.assemble(input(), null);
        // assemble returns 2 carrots as a new stack, not the recipe's own result stack.
        assertTrue(result.is(Items.CARROT) && result.getCount() == 2 && result != full.getResult());
        // Every field comes back from the stream codec.
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        CookingRecipe.STREAM_CODEC.encode(buffer, full);
        for (CookingRecipe recipe : List.of(full, CookingRecipe.STREAM_CODEC.decode(buffer))) {
            assertEquals(List.of("wok", 1.5f, 3, 40, 2), List.of(recipe.getAppliance(), recipe.getExperience(), recipe.getMinHeat(), recipe.getCookingTime(), recipe.getResult().getCount()));
            // The container is a stick, and the second ingredient accepts bread.
            assertTrue(recipe.getContainer().get().is(Items.STICK) && recipe.getResult().is(Items.CARROT) && recipe.getIngredients().get(1).test(new ItemStack(Items.BREAD)));
        }
    }

    @Test
    void recipeMatchingRules() {
        ItemStack apple = new ItemStack(Items.APPLE), bread = new ItemStack(Items.BREAD), stick = new ItemStack(Items.STICK);
        CookingRecipe appleAndBread = recipe(Ingredient.of(Items.APPLE), Ingredient.of(Items.BREAD));
        // Order does not matter and empty stacks are ignored.
        assertTrue(appleAndBread.matches(input(bread, ItemStack.EMPTY, apple), null));
        // Strict matching fails on the extra stick.
        assertFalse(appleAndBread.matches(input(apple, bread, stick), null));
        // Lenient matching tolerates it.
        assertTrue(appleAndBread.matchesLenient(input(apple, stick, bread), null));
        // Variants of 1 or 3 apples need 3; one stack feeds needs of 3 and 2 in order.
        CookingRecipe threeAndTwo = recipe(Ingredient.of(new ItemStack(Items.APPLE), new ItemStack(Items.APPLE, 3)), Ingredient.of(new ItemStack(Items.APPLE, 2)));
        // 4 apples cannot cover the needs of 3 and 2, which take 5.
        assertFalse(threeAndTwo.matchesLenient(input(new ItemStack(Items.APPLE, 4)), null));
        assertTrue(threeAndTwo.matchesLenient(input(new ItemStack(Items.APPLE, 5)), null));
        // A recipe with no ingredients never matches leniently.
        assertFalse(recipe().matchesLenient(input(apple), null));
    }

    // ---- jar and teapot, looked at through the client level ----

    // As the game does, an item use that the block passes on falls through to the empty-hand use.
    static void use(ItemStack held, boolean sneaking) {
        ServerLevel level = launcher.server.overworld();
        BlockState state = level.getBlockState(POS);
        BlockHitResult hit = (BlockHitResult) launcher.minecraft.hitResult;
        inHand(held);
        player.setShiftKeyDown(sneaking);
        // This fall-through mirrors how the game handles the PASS result from
        // ProcessingBlock.useItemOn.
        if (state.useItemOn(held, level, player, MAIN_HAND, hit) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
            state.useWithoutItem(level, player, hit);
        }
    }

    static List<String> hud() {
        // Renders one client frame and returns the drawn item ids, then the drawn strings.
        GuiGraphics gui = launcher.renderFrame();
        List<String> drawn = new ArrayList<>(ids(gui.items));
        drawn.addAll(gui.strings);
        return drawn;
    }

    static void tick(int times) {
        // The supplier says there is always time left, so every tick runs in full.
        for (int i = 0; i < times; i++) launcher.server.overworld().tick(() -> true);
    }

    /**
     * Runs one full batch. A lone input is sealed but never starts; the matching pair is then
     * sealed, worked for cookingTime ticks, finished one tick later and collected. Each stage is
     * checked through the HUD.
     */
    static void processes(Block block, Item first, Item second, int cookingTime, String output, String working, String sealed) {
        // Places a fresh block so each batch starts from an empty entity.
        launcher.server.overworld().setBlock(POS, block.defaultBlockState(), Block.UPDATE_ALL);
        List<String> inputs = ids(List.of(new ItemStack(first), new ItemStack(second)));
        // Holding 2 items inserts only one.
        use(new ItemStack(first, 2), false);
        // The first input alone matches no recipe: sealed, it shows no output and never starts.
        use(ItemStack.EMPTY, true);
        tick(cookingTime + 1);
        // The HUD shows the lone input and the sealed label, but no output.
        assertEquals(List.of(inputs.get(0), sealed), hud());
        // Unseals so the second item can go in.
        use(ItemStack.EMPTY, true);
        use(new ItemStack(second), false);
        // An open vessel shows only its inputs.
        assertEquals(inputs, hud());
        use(ItemStack.EMPTY, true);
        List<String> sealedHud = new ArrayList<>(inputs);
        sealedHud.addAll(List.of(output, sealed));
        // Sealing now finds a recipe, so the output appears next to the inputs.
        assertEquals(sealedHud, hud());
        // Turns [in0, in1, output, sealed] into [in0, in1, output, working, sealed].
        sealedHud.add(3, working);
        // The first tick starts work, so after cookingTime ticks the batch is one tick short.
        tick(cookingTime);
        assertEquals(sealedHud, hud());
        // This tick brings progress up to cookingTime and finishes the batch.
        tick(1);
        sealedHud.remove(working);
        assertEquals(sealedHud, hud());
        // Collecting empties the vessel and puts the output in slot 1.
        use(ItemStack.EMPTY, false);
        assertEquals(List.of(), hud());
        assertEquals(List.of(output), ids(List.of(player.getInventory().getItem(1))));
    }

    @Test
    void jarProcessesItsRecipe() {
        // The jar turns apple and carrot into bread over 5 ticks.
        processes(ModBlocks.JAR.get(), Items.APPLE, Items.CARROT, 5, "bread", "§e加工中...", "§a密封中");
    }

    @Test
    void teapotBrewsItsRecipe() {
        // The teapot turns stick and carrot into an apple over 3 ticks.
        processes(ModBlocks.TEAPOT.get(), Items.STICK, Items.CARROT, 3, "apple", "§e冲泡中...", "§a加盖中");
    }

    // ---- dish rendering and colours ----

    static List<ItemRenderer.Drawn> render(ItemStack dish) {
        // Renders in the GUI context and returns a copy of every item draw the renderer recorded.
        ItemRenderer renderer = launcher.minecraft.getItemRenderer();
        renderer.drawn.clear();
        renderer.render(dish, ItemDisplayContext.GUI, false, new PoseStack(), type -> null, 0, 0, renderer.getItemModelShaper().getItemModel(dish));
        return List.copyOf(renderer.drawn);
    }

    @Test
    void dishIsDrawnByItsRendererWithIngredientIconsInRowsOfFour() {
        // Air stands for an id the registry does not know; a dish has no icon of its own.
        ItemStack dish = DishItem.createProceduralDish(List.of(new ItemStack(Items.APPLE), new ItemStack(Items.AIR), new ItemStack(Items.BREAD),
                new ItemStack(ModItems.DISH.get()), new ItemStack(Items.CARROT), new ItemStack(Items.STICK), new ItemStack(Items.APPLE)));
        List<ItemRenderer.Drawn> drawn = render(dish);
        // The base model, baked from dish.json, hands the dish to its custom renderer.
        assertTrue(drawn.get(0).stack() == dish && drawn.get(0).model().isCustomRenderer());
        // The particle texture comes from the dish model.
        assertEquals(ResourceLocation.parse("fidworkblock:item/dish"), drawn.get(0).model().getParticleIcon().texture());
        // Air and the nested dish are skipped, so 7 ingredients give 5 icons.
        assertEquals(List.of("apple", "bread", "carrot", "stick", "apple"), ids(drawn.subList(1, 6).stream().map(ItemRenderer.Drawn::stack).toList()));
        for (int i = 0; i < 5; i++) {
            Vector3f at = drawn.get(i + 1).pose().getTranslation(new Vector3f());
            // Icons step 0.38 across and 0.34 down in rows of four; the fifth icon (i = 4) sits at
            // (-0.07, 0.67, 0.01).
            assertEquals(new Vector3f(-0.07f + (i % 4) * 0.38f, 0.33f + (i / 4) * 0.34f, 0.01f).distance(at), 0, 1e-5);
        }
        // Rendering twice gives the same poses.
        assertEquals(drawn.stream().map(ItemRenderer.Drawn::pose).toList(), render(dish).stream().map(ItemRenderer.Drawn::pose).toList());
    }

    @Test
    void ingredientColoursComeFromTheTextureOrTheIdHash() {
        // apple.png: 8 red, 4 green, 2 near-black and 2 translucent pixels.
        assertArrayEquals(new int[]{0xFF1E1EC8, 0xFF1EC81E}, DishColorHelper.getIngredientColors("minecraft:apple"));
        int hash = "minecraft:stick".hashCode();
        // Each channel is ORed with 0x40 and capped at 220: 0x05 becomes 0x45, and 0xF0 becomes
        // 220 (0xDC).
        int r = Math.min((hash >> 16 & 0xFF) | 0x40, 220), g = Math.min((hash >> 8 & 0xFF) | 0x40, 220), b = Math.min((hash & 0xFF) | 0x40, 220);
        // The channels are packed with blue high and red in the low byte, under full alpha.
        assertArrayEquals(new int[]{0xFF000000 | b << 16 | g << 8 | r}, DishColorHelper.getIngredientColors("minecraft:stick"));
    }
}

/*
 * Registers the mod's blocks in a fixed order, and the tests expect this order in the registry
 * checks and the creative tab. Most are plain blocks with default properties. The jar and the
 * teapot are ProcessingBlocks, each given its block entity type as an unresolved holder. That
 * breaks the cycle with ModBlockEntities, which needs these blocks when it builds those types.
 */
package com.evmeto.registration;

import com.evmeto.block.ProcessingBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Every block here registers under the fidworkblock namespace.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("fidworkblock");

    public static final DeferredBlock<Block> STEAMBOX = simple("steambox");
    public static final DeferredBlock<Block> WOK = simple("wok");
    public static final DeferredBlock<Block> PRESSURECOOKER = simple("pressurecooker");
    public static final DeferredBlock<Block> CHOPPINGBOARD = simple("choppingboard");
    public static final DeferredBlock<Block> FRYINGPAN = simple("fryingpan");
    public static final DeferredBlock<Block> DRYER = simple("dryer");
    public static final DeferredBlock<Block> SQUEEZINGMACHINE = simple("squeezingmachine");
    // The jar and the teapot hold their contents in a block entity.
    public static final DeferredBlock<ProcessingBlock> JAR = BLOCKS.register("jar",
            () -> new ProcessingBlock(BlockBehaviour.Properties.of(), ModBlockEntities.JAR));
    /**
     * The holder is passed, not its value, because the teapot entity type cannot be built until
     * this block exists.
     */
    public static final DeferredBlock<ProcessingBlock> TEAPOT = BLOCKS.register("teapot",
            () -> new ProcessingBlock(BlockBehaviour.Properties.of(), ModBlockEntities.TEAPOT));
    public static final DeferredBlock<Block> POT = simple("pot");
    public static final DeferredBlock<Block> MORTAR = simple("mortar");
    public static final DeferredBlock<Block> MEATMINCER = simple("meatmincer");

    /**
     * registerSimpleBlock makes a plain Block, with no behaviour of its own, under the given name.
     */
    private static DeferredBlock<Block> simple(String name) {
        return BLOCKS.registerSimpleBlock(name, BlockBehaviour.Properties.of());
    }
}

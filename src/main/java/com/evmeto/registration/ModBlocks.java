package com.evmeto.registration;

import com.evmeto.block.ProcessingBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("fidworkblock");

    public static final DeferredBlock<Block> STEAMBOX = BLOCKS.registerSimpleBlock("steambox", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> WOK = BLOCKS.registerSimpleBlock("wok", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> PRESSURECOOKER = BLOCKS.registerSimpleBlock("pressurecooker", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> CHOPPINGBOARD = BLOCKS.registerSimpleBlock("choppingboard", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> FRYINGPAN = BLOCKS.registerSimpleBlock("fryingpan", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> DRYER = BLOCKS.registerSimpleBlock("dryer", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> SQUEEZINGMACHINE = BLOCKS.registerSimpleBlock("squeezingmachine", BlockBehaviour.Properties.of());
    // The jar and the teapot hold their contents in a block entity.
    public static final DeferredBlock<ProcessingBlock> JAR = BLOCKS.register("jar",
            () -> new ProcessingBlock(BlockBehaviour.Properties.of(), ModBlockEntities.JAR));
    public static final DeferredBlock<ProcessingBlock> TEAPOT = BLOCKS.register("teapot",
            () -> new ProcessingBlock(BlockBehaviour.Properties.of(), ModBlockEntities.TEAPOT));
    public static final DeferredBlock<Block> POT = BLOCKS.registerSimpleBlock("pot", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> MORTAR = BLOCKS.registerSimpleBlock("mortar", BlockBehaviour.Properties.of());
    public static final DeferredBlock<Block> MEATMINCER = BLOCKS.registerSimpleBlock("meatmincer", BlockBehaviour.Properties.of());
}

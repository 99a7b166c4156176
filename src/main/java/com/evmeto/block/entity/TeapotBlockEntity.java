/*
 * Binds the shared vessel logic to the teapot entity type and the appliance "teapot", which
 * filters the cooking recipes it can brew.
 */
package com.evmeto.block.entity;

import com.evmeto.registration.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 茶壶方块实体，使用器具为 "teapot" 的烹饪配方
 */
public class TeapotBlockEntity extends ProcessingBlockEntity {
    public TeapotBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TEAPOT.get(), pos, state, "teapot");
    }
}

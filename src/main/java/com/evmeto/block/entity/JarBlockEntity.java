/*
 * Binds the shared vessel logic to the jar entity type and the appliance "jar", which filters the
 * cooking recipes it can run.
 */
package com.evmeto.block.entity;

import com.evmeto.registration.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 罐子方块实体，使用器具为 "jar" 的烹饪配方
 */
public class JarBlockEntity extends ProcessingBlockEntity {
    public JarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JAR.get(), pos, state, "jar");
    }
}

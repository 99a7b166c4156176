/*
 * Places its block like any BlockItem; it adds no behaviour of its own.
 */
package com.evmeto.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * 蒸笼物品
 */
public class SteamboxItem extends BlockItem {
    public SteamboxItem(Block block, Properties properties) {
        super(block, properties);
    }
}

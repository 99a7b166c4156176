/*
 * Declares the item register for the "fidworkblock" namespace and the two deferred items it holds,
 * a dish and a start book.
 */
package com.evmeto.registration;

import com.evmeto.item.DishItem;
import com.evmeto.item.StartBookItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("fidworkblock");

    public static final DeferredItem<DishItem> DISH = ITEMS.register("dish", () -> new DishItem(new Item.Properties()));

    /**
     * Passing the constructor reference as the supplier means StartBookItem is built with its
     * no-argument constructor.
     */
    public static final DeferredItem<StartBookItem> STARTBOOK = ITEMS.register("startbook", StartBookItem::new);
}

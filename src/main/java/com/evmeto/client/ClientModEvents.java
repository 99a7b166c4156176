/*
 * Registers two client-only hooks on the mod event bus. The first registers the client extensions
 * that DishItem provides for the dish item. The second registers a geometry loader named
 * fidworkblock:dish, which gives any model JSON naming it a DishModelGeometry.
 */
package com.evmeto.client;

import com.evmeto.client.model.DishModelGeometry;
import com.evmeto.registration.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;

/**
 * 客户端注册：菜品渲染器与 "dish" 模型加载器
 */
@EventBusSubscriber(modid = "fidworkblock", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // initializeClient passes its extensions to this consumer, which registers them for the
        // dish item itself.
        ModItems.DISH.get().initializeClient(extensions -> event.registerItem(extensions, ModItems.DISH.get()));
    }

    @SubscribeEvent
    public static void registerGeometryLoaders(ModelEvent.RegisterGeometryLoaders event) {
        // The loader ignores the JSON and the context and returns a new geometry for each model
        // that names it.
        event.register(ResourceLocation.fromNamespaceAndPath("fidworkblock", "dish"),
                (IGeometryLoader<DishModelGeometry>) (json, context) -> new DishModelGeometry());
    }
}

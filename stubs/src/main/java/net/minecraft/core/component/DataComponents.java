// Stand-in: data component types.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.component.*;

public class DataComponents {
    /**
     * These types are bare and unregistered, with no codec, unlike Minecraft's.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
}

// Stand-in: menu type (empty).
package net.minecraft.world.inventory;

public class MenuType<T> { }

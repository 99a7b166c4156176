// Stand-in: food component.
package net.minecraft.world.food;

import net.minecraft.world.item.*;

import java.util.*;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds,
                             Optional<ItemStack> usingConvertsTo, List<PossibleEffect> effects) {
    /**
     * Holds no effect or chance.
     */
    public record PossibleEffect() { }
}

// Stand-in: player hunger.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public boolean needsFood() { return foodLevel < 20; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}

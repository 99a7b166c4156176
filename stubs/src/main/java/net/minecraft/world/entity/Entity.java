// Stand-in: entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public abstract class Entity {
    private final Level level;
    /**
     * Position is fixed at construction; the game's entities can move.
     */
    private final double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean shiftKeyDown;
    protected Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}

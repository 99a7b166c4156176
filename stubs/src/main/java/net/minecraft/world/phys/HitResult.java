// Stand-in: hit result.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type getType();
    /**
     * The game also has MISS and ENTITY.
     */
    public enum Type {
        BLOCK
    }
}

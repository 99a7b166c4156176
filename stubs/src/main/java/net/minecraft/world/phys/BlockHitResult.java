// Stand-in: block hit result.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    /**
     * Only pos is kept; location, direction and inside are dropped.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    public Type getType() { return Type.BLOCK; }
}

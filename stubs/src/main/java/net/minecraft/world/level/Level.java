// Stand-in: level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import java.util.*;

public abstract class Level {
    public final boolean isClientSide;
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public HolderLookup.Provider registryAccess() { return registries; }
    public abstract RecipeManager getRecipeManager();
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Iterable<Entity> getAllEntities() { return entities; }
    /**
     * Positions never set give null here, where the game returns a block state such as air.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * flags are ignored and the result is always true, while the game returns false when the state
     * does not change.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        BlockEntity old = blockEntities.remove(pos);
        tickers.remove(old);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
            var ticker = entityBlock.getTicker(this, state, blockEntity.getType());
            if (ticker != null) tickers.put(blockEntity, (BlockEntityTicker<BlockEntity>) ticker);
        }
        return true;
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
}

/*
 * Lets a block hand its state and clicks to a ProcessingBlockEntity whose type is supplied when
 * the block is built. The block creates that entity, ticks it only on the server, and routes
 * player clicks to it. A click with a held item tries insertItem. A click with an empty hand falls
 * through to useWithoutItem, which first collects a finished output and otherwise toggles the seal
 * when the player sneaks. On the client both paths only report success, and the entity's update
 * packet brings the server's result back.
 */
package com.evmeto.block;

import com.evmeto.block.entity.ProcessingBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * 罐子/茶壶方块：持有物品放入，空手取出产物，潜行空手密封/开封
 */
public class ProcessingBlock extends Block implements EntityBlock {
    /**
     * Kept as a supplier and resolved on each use, because ModBlockEntities builds the entity type
     * from this block, so the type cannot exist yet when the block is constructed.
     */
    private final Supplier<? extends BlockEntityType<? extends ProcessingBlockEntity>> type;

    public ProcessingBlock(Properties properties, Supplier<? extends BlockEntityType<? extends ProcessingBlockEntity>> type) {
        super(properties);
        this.type = type;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placement gets a fresh entity of the supplied type, for example a JarBlockEntity
        // for the jar.
        return type.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Processing only runs on the server; the client is sent the result.
        if (level.isClientSide || blockEntityType != type.get()) return null;
        // The cast holds because this ticker is returned only when the requested type is this
        // block's own entity type.
        return (tickLevel, pos, tickState, blockEntity) -> ((ProcessingBlockEntity) blockEntity).serverTick();
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand goes on to useWithoutItem.
        if (stack.isEmpty() || !(level.getBlockEntity(pos) instanceof ProcessingBlockEntity vessel)) {
            // Passing to the default interaction lets the game call useWithoutItem, which is how
            // an empty hand reaches the collect and seal logic.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client reports success so the hand swings, but it changes nothing; the server's
        // change arrives through the block update.
        if (level.isClientSide) return ItemInteractionResult.SUCCESS;
        // A refused insert (sealed, busy, done or all four slots full) returns SKIP, so a held
        // item never falls through to the empty-hand collect or seal logic.
        return vessel.insertItem(stack) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // A missing or foreign block entity leaves the click unhandled.
        if (!(level.getBlockEntity(pos) instanceof ProcessingBlockEntity vessel)) return InteractionResult.PASS;
        if (level.isClientSide) return InteractionResult.SUCCESS;
        // Collecting comes before sealing, so a sneaking empty-handed click on a finished vessel
        // takes the output instead of unsealing it.
        if (vessel.isProcessingDone()) {
            ItemStack output = vessel.takeOutput();
            // Whatever the inventory cannot take is dropped at the player, so the output is not
            // lost when the inventory is full.
            if (!player.getInventory().add(output)) {
                player.drop(output, false);
            }
            return InteractionResult.SUCCESS;
        }
        // Toggling is refused while working, because toggleSeal clears the pending output and
        // cooking time and would throw away a batch in progress.
        if (player.isShiftKeyDown() && !vessel.isWorking()) {
            vessel.toggleSeal();
            return InteractionResult.SUCCESS;
        }
        // A plain empty-hand click on an unfinished vessel does nothing.
        return InteractionResult.PASS;
    }
}

// Stand-in: block entity type.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    private BlockEntityType(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }
    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private Builder(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }
        /**
         * validBlocks is dropped, so nothing ties the type to its blocks the way the game's
         * isValid check does.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(factory); }
        public BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(factory); }
    }
}

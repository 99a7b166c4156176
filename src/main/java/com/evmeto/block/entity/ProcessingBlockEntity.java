/*
 * Implements a small state machine shared by the jar and the teapot. Items go into four
 * single-item slots while the vessel is open and idle. toggleSeal then picks the first matching
 * recipe for this appliance and stores its result and cooking time. serverTick starts work on the
 * next tick and finishes it after cookingTime more ticks, and takeOutput then empties and unseals
 * the vessel. Every mutation goes through changed(), which marks the entity dirty and pushes a
 * block update. The client copy is then rebuilt from the full save tag through getUpdateTag and
 * getUpdatePacket.
 */
package com.evmeto.block.entity;

import com.evmeto.recipe.CookingRecipe;
import com.evmeto.recipe.CookingRecipeInput;
import com.evmeto.recipe.ModRecipeTypes;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 罐子、茶壶的共同逻辑：四格配料，密封时按器具找配方，服务端计时加工
 */
public abstract class ProcessingBlockEntity extends BlockEntity {
    /**
     * Compared with each recipe's appliance string, so only recipes for this vessel kind can
     * match.
     */
    private final String appliance;
    /**
     * Fixed at four slots; EMPTY marks a free slot and any filled slot holds exactly one item.
     */
    private final NonNullList<ItemStack> inputs = NonNullList.withSize(4, ItemStack.EMPTY);
    /**
     * Assembled when sealing; it stays empty when no recipe matched, which stops serverTick from
     * ever starting work.
     */
    private ItemStack output = ItemStack.EMPTY;
    private boolean sealed;
    private boolean working;
    private boolean processingDone;
    /**
     * Ticks the matched recipe needs, copied at seal time and cleared on every toggle.
     */
    private int cookingTime;
    /**
     * Counts the ticks since work started; it is compared against cookingTime.
     */
    private int progress;

    protected ProcessingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String appliance) {
        super(type, pos, state);
        this.appliance = appliance;
    }

    public boolean isSealed() { return sealed; }
    public boolean isWorking() { return working; }
    public boolean isProcessingDone() { return processingDone; }
    // Once processing starts, the inputs are used up and only shown through the render list.
    public ItemStack getInputStack(int slot) { return working || processingDone ? ItemStack.EMPTY : inputs.get(slot); }
    /**
     * While working or done, only the filled slots are listed, for example [apple, carrot, empty,
     * empty] gives [apple, carrot]; before that the list is empty because getInputStack shows the
     * slots instead.
     */
    public List<ItemStack> getRenderInputItems() {
        return working || processingDone ? inputs.stream().filter(stack -> !stack.isEmpty()).toList() : List.of();
    }
    public boolean hasOutput() { return !output.isEmpty(); }
    public ItemStack getOutputItem() { return output; }

    /** One held item goes into the first empty slot while unsealed and idle. */
    public boolean insertItem(ItemStack held) {
        // Items are accepted only while the vessel is open and idle, so a batch cannot change
        // after its recipe was chosen.
        if (held.isEmpty() || sealed || working || processingDone) return false;
        for (int i = 0; i < inputs.size(); i++) {
            if (inputs.get(i).isEmpty()) {
                // split(1) takes one item off the player's held stack and stores it, so holding 2
                // apples leaves 1 in hand.
                inputs.set(i, held.split(1));
                changed();
                return true;
            }
        }
        // All four slots are full.
        return false;
    }

    /** Takes the output once done; the vessel is then empty and unsealed. */
    public ItemStack takeOutput() {
        // Callers check isProcessingDone first. The inputs are cleared too, because the batch used
        // them up; working is already false once the batch is done.
        ItemStack taken = output;
        output = ItemStack.EMPTY;
        Collections.fill(inputs, ItemStack.EMPTY);
        processingDone = false;
        sealed = false;
        changed();
        return taken;
    }

    /** Sealing finds the recipe whose result becomes the output. */
    public void toggleSeal() {
        // Both sealing and unsealing clear the output and cooking time, so unsealing drops any
        // recipe that was matched.
        sealed = !sealed;
        output = ItemStack.EMPTY;
        cookingTime = 0;
        if (sealed) {
            // The recipe sees a copy of the slot list, empty slots included, and not the live
            // list.
            CookingRecipeInput input = new CookingRecipeInput(List.copyOf(inputs));
            // level is used directly here, so this must only run on a placed entity;
            // ProcessingBlock calls it on the server.
            for (RecipeHolder<CookingRecipe> holder : level.getRecipeManager().getAllRecipesFor(ModRecipeTypes.COOKING.get())) {
                CookingRecipe recipe = holder.value();
                // The appliance filter runs first. matchesLenient then tolerates extra items, so
                // apple, stick and bread still match an apple-and-bread recipe.
                if (recipe.getAppliance().equals(appliance) && recipe.matchesLenient(input, level)) {
                    output = recipe.assemble(input, level.registryAccess());
                    cookingTime = recipe.getCookingTime();
                    // The first match in the order the recipe manager returns wins.
                    break;
                }
            }
        }
        changed();
    }

    public void serverTick() {
        // Work starts on the first tick after sealing with a result, and progress is reset for the
        // new batch.
        if (sealed && !working && !processingDone && hasOutput()) {
            working = true;
            progress = 0;
            changed();
        } else if (working && ++progress >= cookingTime) {
            working = false;
            processingDone = true;
            changed();
        }
    }

    /**
     * setChanged makes the chunk save the new state, and sendBlockUpdated lets clients refresh
     * through getUpdatePacket.
     */
    private void changed() {
        setChanged();
        // level is null before the entity is placed in a world, and then no update can be sent.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ListTag inputTags = new ListTag();
        // saveOptional also writes empty slots, so list positions stay aligned with slot indexes.
        inputs.forEach(stack -> inputTags.add(stack.saveOptional(registries)));
        tag.put("Inputs", inputTags);
        tag.put("Output", output.saveOptional(registries));
        tag.putBoolean("Sealed", sealed);
        tag.putBoolean("Working", working);
        tag.putBoolean("Done", processingDone);
        tag.putInt("CookingTime", cookingTime);
        tag.putInt("Progress", progress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // 10 is the NBT compound tag type, so only compound entries are read.
        ListTag inputTags = tag.getList("Inputs", 10);
        for (int i = 0; i < inputs.size(); i++) {
            // A short or missing list yields empty compounds, and those parse to empty slots.
            inputs.set(i, ItemStack.parseOptional(registries, inputTags.getCompound(i)));
        }
        // Absent keys read as empty, false or 0, which is the open idle state.
        output = ItemStack.parseOptional(registries, tag.getCompound("Output"));
        sealed = tag.getBoolean("Sealed");
        working = tag.getBoolean("Working");
        processingDone = tag.getBoolean("Done");
        cookingTime = tag.getInt("CookingTime");
        progress = tag.getInt("Progress");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The client gets the full state, inputs and flags included, so its copy renders what the
        // server holds.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The per-change packet is built from getUpdateTag, so each changed() call resends the
        // whole state.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}

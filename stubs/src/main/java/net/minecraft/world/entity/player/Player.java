// Stand-in: player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import java.util.*;

public abstract class Player extends Entity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> actionBarMessages = new ArrayList<>();
    private final String name;
    private final Inventory inventory;
    private ItemStack useItem = ItemStack.EMPTY;
    protected Player(Level level, String name, Inventory inventory) { super(level, 0.5, 64, 0.5); this.name = name; this.inventory = inventory; }
    public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : inventory.getItem(40); }
    /**
     * Messages are only collected in the two lists here, not sent to a client.
     */
    public void displayClientMessage(Component message, boolean actionBar) { (actionBar ? actionBarMessages : chatMessages).add(message); }
    /**
     * throwRandomly is ignored and an empty stack still makes an entity; the game returns null for
     * it.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        ItemEntity entity = new ItemEntity(level(), getX(), getY() + 1.32, getZ(), stack);
        level().addFreshEntity(entity);
        return entity;
    }
    public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
}

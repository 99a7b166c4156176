// Stand-in: creative tab, whose generator fills a list of stacks.
package net.minecraft.world.item;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

import java.util.*;
import java.util.function.*;

public class CreativeModeTab {
    private final Builder builder;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) { this.builder = builder; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return builder.displayName; }
    public ItemStack getIconItem() { return builder.iconGenerator.get(); }
    public List<ItemStack> getDisplayItems() { return displayItems; }
    /**
     * Each call appends without clearing earlier items and ignores visibility; the game rebuilds
     * the lists and sorts stacks into tab and search by visibility.
     */
    public void buildContents(ItemDisplayParameters parameters) { builder.displayItemsGenerator.accept(parameters, (stack, visibility) -> displayItems.add(stack)); }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {};
        public Builder title(Component title) { displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public record ItemDisplayParameters() { }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }
}

// Stand-in for Minecraft (the host), not its code: one item with its NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * No count is kept, so every stack is one item, unlike vanilla.
 */
public class ItemStack {
    public final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this.item = item.asItem(); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return tag != null; }

    public Component m_41611_() {
        // Ignores a custom name in the tag, which vanilla would show.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        return new TranslatableComponent("item." + id.namespace + "." + id.path);
    }

    /** The tooltip as the game shows it: the name, then the item's own lines. */
    public List<Component> getTooltipLines(Level level) {
        List<Component> lines = new ArrayList<>(List.of(m_41611_()));
        item.m_7373_(this, level, lines, TooltipFlag.NORMAL);
        return lines;
    }
}

// Stand-in for Minecraft (the host), not its code: a player; the chat lines it is shown are kept in order.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final GameProfile profile;
    public final List<Component> chat = new ArrayList<>();
    public final List<ItemStack> inventory = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(level);
        setPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        this.profile = profile;
    }

    /**
     * Action-bar messages land in chat too; vanilla shows them above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) { chat.add(message); }

    /** Into the empty main hand, the selected slot, else into the rest of the inventory. */
    public boolean m_36356_(ItemStack stack) {
        // No stacking or capacity limit; vanilla merges into matching stacks first.
        if (m_21120_(InteractionHand.MAIN_HAND) != null) return inventory.add(stack);
        setItemInHand(InteractionHand.MAIN_HAND, stack);
        return true;
    }
}

// Stand-in for Minecraft (the host), not its code: a player on the server, with its bed spawn, its save and load, and the host's
// part of dying, respawning, changing dimension and rejoining.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    private BlockPos respawnPosition;

    public ServerPlayer(ServerLevel level, BlockPos pos, GameProfile profile) { super(level, pos, 0, profile); }

    public BlockPos m_8961_() { return respawnPosition; }
    public void setRespawnPosition(BlockPos pos) { respawnPosition = pos; }

    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("Spawn")) respawnPosition = NbtUtils.m_129239_((CompoundTag) tag.m_128423_("Spawn"));
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        if (respawnPosition != null) tag.m_128365_("Spawn", NbtUtils.m_129224_(respawnPosition));
    }

    /**
     * Only posts LivingDeathEvent and ignores cancellation; vanilla dying also drops items and
     * announces the death.
     */
    public void die() { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)); }

    /** A new player takes this one's place in the level, at the bed spawn or else its spawn, with empty hands. */
    public ServerPlayer respawn(ServerLevel level, boolean wasDeath) {
        // Uses the stored bed spot unchecked; vanilla checks that the bed still stands.
        ServerPlayer next = new ServerPlayer(level, respawnPosition != null ? respawnPosition : level.m_8900_(), profile);
        next.respawnPosition = respawnPosition;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(next, this, wasDeath));
        return next;
    }

    /** Leaving the End makes a new player, as a respawn that is no death; other moves keep the player. */
    public ServerPlayer changeDimension(ServerLevel to) {
        if (f_19853_.m_46472_() == Level.END) return respawn(to, false);
        f_19853_ = to;
        return this;
    }

    /** Leaving and joining again: the player is saved, then loaded into a new one where it stood, holding what it held. */
    public ServerPlayer rejoin() {
        CompoundTag tag = new CompoundTag();
        addAdditionalSaveData(tag);
        ServerPlayer next = new ServerPlayer((ServerLevel) f_19853_, m_142538_(), profile);
        next.readAdditionalSaveData(tag);
        // Stacks pass over as the same objects rather than being saved and read back as in
        // vanilla.
        for (InteractionHand hand : InteractionHand.values()) next.setItemInHand(hand, m_21120_(hand));
        next.inventory.addAll(inventory);
        return next;
    }
}

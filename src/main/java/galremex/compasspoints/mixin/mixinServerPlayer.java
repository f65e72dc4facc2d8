/*
 * Gives every server player a remembered death position and dimension, read and written through
 * the PlayerDeath interface. The two injected methods run at the end of the normal player load and
 * save and add "DeathPos" and "DeathLoc" entries beside the existing ones. Setters should be
 * called as a pair, so that any recorded position always has a dimension.
 */
package galremex.compasspoints.mixin;

import com.mojang.authlib.GameProfile;

import galremex.compasspoints.PlayerDeath;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class mixinServerPlayer extends Player implements PlayerDeath
{
    /**
     * This starting constant is the "no death recorded" marker, and saving checks for this exact
     * instance.
     */
    @Unique private BlockPos posDeath = BlockPos.f_121853_;
    @Unique private ResourceLocation dimensionDeath = null;

    /**
     * Exists only to satisfy Player's constructor; a mixin class is never constructed itself.
     */
    public mixinServerPlayer(Level level, BlockPos blockPos, float yRot, GameProfile gameProfile) {
        super(level, blockPos, yRot, gameProfile);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    public void readAdditionalSaveData(CompoundTag tag, CallbackInfo callbackInfo)
    {
        if (tag.m_128441_("DeathPos"))
        {
            this.posDeath = NbtUtils.m_129239_((CompoundTag) tag.m_128423_("DeathPos"));
            // "DeathLoc" is read only when "DeathPos" exists, because saving writes the two as a
            // pair.
            this.dimensionDeath = new ResourceLocation(tag.m_128461_("DeathLoc"));
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    public void addAdditionalSaveData(CompoundTag tag, CallbackInfo callbackInfo)
    {
        // The comparison is by reference, so any position other than the marker instance counts as
        // recorded.
        if (this.posDeath != BlockPos.f_121853_)
        {
            tag.m_128365_("DeathPos", NbtUtils.m_129224_(this.posDeath));
            // Requires setDimensionDeath to have been called whenever the position was moved off
            // the marker.
            tag.m_128359_("DeathLoc", this.dimensionDeath.toString());
        }
    }

    @Override public BlockPos getPosDeath() {
        return this.posDeath;
    }

    @Override public ResourceLocation getDimensionDeath() {
        return this.dimensionDeath;
    }

    @Override public void setPosDeath(BlockPos pos) {
        this.posDeath = pos;
    }

    @Override public void setDimensionDeath(ResourceLocation dim) {
        this.dimensionDeath = dim;
    }
}

/*
 * An item that, on use, reads the position from getPosDeath and the dimension from
 * getDimensionDeath, through the PlayerDeath type the player is cast to. It stores both in the
 * stack's tag as "pos" and "DeathLoc", then reports the position and distance in chat, with an
 * optional sound and clickable teleport suggestion. m_7373_ turns those two tag entries back into
 * tooltip lines, so the tag written in m_7203_ is the only link between a use and the tooltip.
 * When the reference test finds no position, nothing is written, and an earlier entry stays
 * visible in the tooltip.
 */
package galremex.compasspoints.items;

import galremex.compasspoints.CompassPoints;
import galremex.compasspoints.PlayerDeath;
import galremex.compasspoints.init.soundsInit;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class compass_death extends Item {
    public compass_death() {
        super(new Properties().m_41491_(CompassPoints.TAB).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);

        // All work, including both casts to PlayerDeath, happens only when m_5776_() is false.
        if (!worldIn.m_5776_()) {
            playerIn.m_5661_(stack.m_41611_(), false);

            // The cast requires the Player object to implement PlayerDeath; any other player
            // object throws ClassCastException here.
            BlockPos blockPos = ((PlayerDeath)playerIn).getPosDeath();
            // This test uses reference inequality, not value equality. "No death" is recognised
            // only when getPosDeath returns that same BlockPos.f_121853_ instance.
            if (blockPos != BlockPos.f_121853_) {
                // "pos" and "DeathLoc" are always written together, so whenever m_7373_ finds
                // "pos" it can read "DeathLoc" beside it.
                stack.m_41784_().m_128365_("pos", NbtUtils.m_129224_(blockPos));
                // The dimension is kept only as its toString text, which the tooltip prints
                // verbatim.
                stack.m_41783_().m_128359_("DeathLoc", ((PlayerDeath)playerIn).getDimensionDeath().toString());

                // The distance is taken from the first and third coordinates only, as the int that
                // Mth.m_14143_ makes from getDistance's float.
                int distance = Mth.m_14143_(CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), blockPos.m_123341_(), blockPos.m_123343_()));

                // The sound plays only with compassSounds on; compassCustomSounds chooses between
                // soundsInit.SOUND_COMPASS_FOUND and SoundEvents.f_12509_.
                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_FOUND.get() : SoundEvents.f_12509_, SoundSource.PLAYERS, 1, 1);

                // The suggested "/tp @s X ~ Z" command carries only coordinates and never names
                // the stored dimension; "~" keeps the player's current height, and the click only
                // fills the chat input.
                if (CompassPoints.CONFIGURATION.messageAllowTP.get()) {
                    Component component = ComponentUtils.m_130748_(new TranslatableComponent(
                            "chat.coordinates", blockPos.m_123341_(), "~", blockPos.m_123343_()))
                            .m_130938_(
                                    (style) -> style.m_131140_(ChatFormatting.GREEN)
                                            .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s " + blockPos.m_123341_() + " ~ " + blockPos.m_123343_()))
                                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TranslatableComponent("chat.coordinates.tooltip")))
                            );

                    // The full line reads label, then clickable coordinates, then distance;
                    // without messageAllowTP only the label and distance are joined.
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.death")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.foundat", component))
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);
                } else
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.death")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);

            } else {
                // Nothing is written to the tag on this path, so the tooltip may still show an
                // older location.
                playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.nodeath").m_130940_(ChatFormatting.GRAY), false);

                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_NOTFOUND.get() : SoundEvents.f_12507_, SoundSource.PLAYERS, 1, 1);
            }

            // Only the branch taken when m_5776_() is false returns through m_19090_; the other
            // returns the same stack through m_19096_.
            return InteractionResultHolder.m_19090_(stack);

        }
        return InteractionResultHolder.m_19096_(stack);

    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The guard checks only for "pos"; "DeathLoc" is read without its own check, relying on
        // m_7203_ writing both keys together.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("pos")) {
            BlockPos blockPos = NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos"));

            // The dimension line is added before the location line, using the text stored from
            // getDimensionDeath.
            tooltip.add(new TranslatableComponent("tip.compasspoints.dimension", stack.m_41783_().m_128461_("DeathLoc")).m_130940_(ChatFormatting.GRAY));
            // All three stored coordinates are shown, while the chat message replaces the middle
            // one with "~".
            tooltip.add(new TranslatableComponent("tip.compasspoints.location", blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()).m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(new TranslatableComponent("tip.compasspoints.nodeath").m_130940_(ChatFormatting.DARK_GRAY));

    }

}

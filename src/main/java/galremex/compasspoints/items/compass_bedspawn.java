/*
 * An item that, on use, takes the position returned by ServerPlayer.m_8961_, writes it into the
 * stack's tag under "pos", and reports it in chat with a distance. Depending on the configuration
 * it also plays a found or not-found sound and adds a clickable teleport suggestion. m_7203_ is
 * the only writer of "pos". m_7373_ only reads that entry back for the tooltip, so the tooltip
 * shows its fallback line until a use has found a position. A lookup that finds nothing writes
 * nothing, so an earlier "pos" stays and the tooltip keeps showing the last found position.
 */
package galremex.compasspoints.items;

import galremex.compasspoints.CompassPoints;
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
import net.minecraft.server.level.ServerPlayer;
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

public class compass_bedspawn extends Item {
    public compass_bedspawn() {
        super(new Properties().m_41491_(CompassPoints.TAB).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);

        // Lookup, tag writing, messages and sounds all run only when m_5776_() is false; the cast
        // to ServerPlayer below is made only here and throws ClassCastException if the player is
        // not one.
        if (!worldIn.m_5776_()) {
            playerIn.m_5661_(stack.m_41611_(), false);

            // A null result is the only not-found case; a non-null position is stored and shown as
            // is, with no offset added.
            BlockPos blockPos = ((ServerPlayer) playerIn).m_8961_();
            if (blockPos != null) {
                // This is the same "pos" key that m_7373_ checks and decodes.
                stack.m_41784_().m_128365_("pos", NbtUtils.m_129224_(blockPos));

                // The middle coordinate of blockPos plays no part in the distance, matching the
                // message and command below where "~" stands in for it; the float from getDistance
                // is turned into an int by Mth.m_14143_.
                int distance = Mth.m_14143_(CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), blockPos.m_123341_(), blockPos.m_123343_()));

                // Sound is optional; compassCustomSounds picks soundsInit.SOUND_COMPASS_FOUND over
                // SoundEvents.f_12509_, with volume and pitch both 1.
                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_FOUND.get() : SoundEvents.f_12509_, SoundSource.PLAYERS, 1, 1);

                // With messageAllowTP on, the coordinates become a green clickable part whose
                // SUGGEST_COMMAND event puts the command into the chat input without running it; a
                // position at 120, 64, -35 suggests "/tp @s 120 ~ -35", keeping the player's
                // current height.
                if (CompassPoints.CONFIGURATION.messageAllowTP.get()) {
                    Component component = ComponentUtils.m_130748_(new TranslatableComponent(
                            "chat.coordinates", blockPos.m_123341_(), "~", blockPos.m_123343_()))
                            .m_130938_(
                                    (style) -> style.m_131140_(ChatFormatting.GREEN)
                                            .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s " + blockPos.m_123341_() + " ~ " + blockPos.m_123343_()))
                                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TranslatableComponent("chat.coordinates.tooltip")))
                            );

                    // m_7220_ chains the label, the clickable coordinates and the distance into
                    // one chat line; the branch below drops only the coordinates part.
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.bedspawn")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.foundat", component))
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);
                } else
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.bedspawn")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);

            } else {
                // The stack's tag is left untouched here.
                playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.nobedspawn").m_130940_(ChatFormatting.GRAY), false);

                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_NOTFOUND.get() : SoundEvents.f_12507_, SoundSource.PLAYERS, 1, 1);
            }

            return InteractionResultHolder.m_19090_(stack);

        }
        return InteractionResultHolder.m_19096_(stack);

    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Both checks must pass before the tag is dereferenced and the "pos" entry is cast to
        // CompoundTag; otherwise a darker grey fallback line is added.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("pos")) {
            BlockPos blockPos = NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos"));

            // Unlike the chat line, the tooltip shows all three coordinates, including the middle
            // one.
            tooltip.add(new TranslatableComponent("tip.compasspoints.location", blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()).m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(new TranslatableComponent("tip.compasspoints.nobedspawn").m_130940_(ChatFormatting.DARK_GRAY));

    }

}

/*
 * An item bound at construction to one StructureFeature; on use it searches for that structure
 * from the player's position. The search goes through m_62161_, reached from the ServerLevel via
 * m_7726_ and m_8481_, and is limited by the configured searchRadius. A found position is offset
 * by 8 on the first and third coordinates, written to the stack's tag under "pos", and reported in
 * chat with a distance, plus an optional teleport suggestion and sound. m_7373_ reads "pos" back
 * for the tooltip, and a failed search leaves any earlier "pos" untouched.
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
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.levelgen.feature.StructureFeature;

/**
 * There is one instance per structure type. The structure is fixed at construction and searched on every use.
 */
public class compass_structure extends Item {
    /**
     * Set once in the constructor and never reassigned in the shown code, so every use of this
     * item searches for the same structure.
     */
    StructureFeature<?> structure;

    public compass_structure(StructureFeature<?> structure) {
        super(new Properties().m_41491_(CompassPoints.TAB).m_41487_(1));
        this.structure = structure;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);

        // The search and the casts to ServerLevel happen only when m_5776_() is false.
        if (!worldIn.m_5776_()) {
            playerIn.m_5661_(stack.m_41611_(), false);

            // This message is sent before m_62161_ is called, so it precedes both outcomes.
            playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.searching"), false);

            // searchRadius is read from the configuration on each use, so a changed value applies
            // to the next search; the start point is the player's m_142538_ position, and a null
            // result is treated as not found.
            BlockPos blockPos = ((ServerLevel) worldIn).m_7726_().m_8481_().m_62161_((ServerLevel) worldIn, structure, playerIn.m_142538_(), CompassPoints.CONFIGURATION.searchRadius.get(), false);
            if (blockPos != null) {
                // A result of (160, 64, -320) becomes (168, 64, -312); the offset position is what
                // gets stored, measured and shown, never the raw search result.
                blockPos = blockPos.m_142082_(8, 0, 8);

                stack.m_41784_().m_128365_("pos", NbtUtils.m_129224_(blockPos));
                // The distance uses only the first and third coordinates, floored to an int by
                // Mth.m_14143_ before it is shown.
                int distance = Mth.m_14143_(CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), blockPos.m_123341_(), blockPos.m_123343_()));

                // Sound is optional; compassCustomSounds selects soundsInit.SOUND_COMPASS_FOUND
                // instead of SoundEvents.f_12509_.
                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_FOUND.get() : SoundEvents.f_12509_, SoundSource.PLAYERS, 1, 1);

                if (CompassPoints.CONFIGURATION.messageAllowTP.get()) {
                    // blockPos was reassigned when the offset was added, so the lambda must
                    // capture this effectively final copy instead.
                    BlockPos finalBlockPos = blockPos;
                    Component component = ComponentUtils.m_130748_(new TranslatableComponent(
                            "chat.coordinates", blockPos.m_123341_(), "~", blockPos.m_123343_()))
                            .m_130938_(
                                    (style) -> style.m_131140_(ChatFormatting.GREEN)
                                            .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s " + finalBlockPos.m_123341_() + " ~ " + finalBlockPos.m_123343_()))
                                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TranslatableComponent("chat.coordinates.tooltip")))
                            );

                    // The message starts with the label, then the clickable "/tp @s X ~ Z"
                    // suggestion, then the distance; without messageAllowTP the suggestion is left
                    // out.
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.found")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.foundat", component))
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);
                } else
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.found")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);

            } else {
                // Not found within the radius: a grey message and the optional not-found sound
                // follow, with the tag left as it was.
                playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.notfound").m_130940_(ChatFormatting.GRAY), false);

                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_NOTFOUND.get() : SoundEvents.f_12507_, SoundSource.PLAYERS, 1, 1);
            }

            // The found and not-found paths both return through m_19090_; only the m_5776_() true
            // case uses m_19096_.
            return InteractionResultHolder.m_19090_(stack);

        }
        return InteractionResultHolder.m_19096_(stack);

    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Both checks must pass before the stored "pos" entry is cast to CompoundTag and decoded;
        // otherwise the dark grey not-found line is shown.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("pos")) {
            BlockPos blockPos = NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos"));

            // The tooltip lists all three coordinates of the stored offset position.
            tooltip.add(new TranslatableComponent("tip.compasspoints.location", blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()).m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(new TranslatableComponent("tip.compasspoints.notfound").m_130940_(ChatFormatting.DARK_GRAY));

    }
}

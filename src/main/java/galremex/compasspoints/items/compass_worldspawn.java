/*
 * Adds an item to the mod's creative tab that does its work only when used on the server. On use
 * it derives a position from the server level, moves it 8 blocks on x and z, and stores it in the
 * stack's "pos" tag. It then tells the player the whole-number distance to that point and may play
 * a sound. Config flags choose the sound and whether the chat message includes clickable
 * coordinates. The tooltip method reads the same "pos" tag back.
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

public class compass_worldspawn extends Item
{
    public compass_worldspawn()
    {
        super(new Properties().m_41491_(CompassPoints.TAB).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn)
    {
        ItemStack stack = playerIn.m_21120_(handIn);

        // All work happens only in this branch, and the cast to ServerLevel below depends on that
        // check. The other branch returns the stack untouched.
        if (!worldIn.m_5776_())
        {
            playerIn.m_5661_(stack.m_41611_(), false);

            // The arguments 8, 0, 8 move x and z and keep y, so a level position of (100, 64, -20)
            // becomes (108, 64, -12).
            BlockPos blockpos = ((ServerLevel) worldIn).m_8900_().m_142082_(8, 0,8);
            // Each use overwrites any earlier "pos", so the tooltip always shows the latest
            // result.
            stack.m_41784_().m_128365_("pos", NbtUtils.m_129224_(blockpos));

            // Only x and z go into the distance, so a height difference does not count. The double
            // result is turned into an int for the message.
            int distance = Mth.m_14143_(CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), blockpos.m_123341_(), blockpos.m_123343_()));

            // A sound plays only when compassSounds is on. Within that, compassCustomSounds picks
            // the mod's own sound over the vanilla one.
            if (CompassPoints.CONFIGURATION.compassSounds.get())
                worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_FOUND.get() : SoundEvents.f_12509_, SoundSource.PLAYERS, 1.0F, 1.0F);

            if (CompassPoints.CONFIGURATION.messageAllowTP.get())
            {
                // Clickable coordinates that suggest a teleport command
                Component coords = ComponentUtils.m_130748_(new TranslatableComponent("chat.coordinates", blockpos.m_123341_(), "~", blockpos.m_123343_())).m_130938_((style) -> {
                    // The suggested command uses "~" for the height, matching the "~" in the shown
                    // coordinates, because y is never sent.
                    return style.m_131140_(ChatFormatting.GREEN).m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s " + blockpos.m_123341_() + " ~ " + blockpos.m_123343_())).m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TranslatableComponent("chat.coordinates.tooltip")));
                });
                playerIn.m_5661_(
                        new TranslatableComponent("tip.compasspoints.spawnfound")
                                .m_7220_(new TranslatableComponent("tip.compasspoints.foundat", coords))
                                .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance)),
                        false);
            }
            else
            {
                // When teleport links are off, the coordinates are left out entirely and only the
                // found notice and the distance appear.
                playerIn.m_5661_(
                        new TranslatableComponent("tip.compasspoints.spawnfound")
                                .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance)),
                        false);
            }

            // Both branches return the same stack object; only the result type differs.
            return InteractionResultHolder.m_19090_(stack);
        }
        else
            return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // A stack that has never been used has no tag or no "pos" entry, so it gets no extra
        // tooltip line.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("pos"))
        {
            // Unlike the chat message, the tooltip shows all three coordinates, including y.
            BlockPos pos = NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos"));
            tooltip.add(new TranslatableComponent("tip.compasspoints.location",
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_130940_(ChatFormatting.GRAY));
        }
    }
}

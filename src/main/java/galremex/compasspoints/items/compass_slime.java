/*
 * An item that, on use, searches for a slime chunk near the player, trying the player's own chunk
 * first. Only if that fails does it scan the square of chunks around it and keep the nearest
 * match. The chosen chunk becomes one block position, offset by 8 on the first and third
 * coordinates from the chunk's m_45615_ position. That position is written to the stack's tag
 * under "pos" and reported in chat with a distance, an optional teleport suggestion and an
 * optional sound. m_7373_ reads "pos" back for the tooltip, and a search that finds nothing leaves
 * any older "pos" in place.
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
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.WorldgenRandom;

public class compass_slime extends Item {
    public compass_slime() {
        super(new Properties().m_41491_(CompassPoints.TAB).m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack stack = playerIn.m_21120_(handIn);

        // The search runs only when m_5776_() is false, and it casts the level to ServerLevel for
        // the seed passed to each chunk test.
        if (!worldIn.m_5776_()) {
            playerIn.m_5661_(stack.m_41611_(), false);

            // This message is sent before the search, so it precedes both the found and the
            // not-found reply.
            playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.searching"), false);

            // It stays null only when neither the player's chunk nor any scanned chunk passes the
            // test, and that null is the not-found signal checked further down.
            BlockPos blockPos = null;
            ChunkPos playerChunkPos = new ChunkPos(playerIn.m_142538_());
            // Offsets run from -5 to 5 on both axes, 11 × 11 = 121 chunks; a player in chunk (3,
            // -2) has chunks with x from -2 to 8 and z from -7 to 3 scanned.
            int chunkRadius = 5;

            // A chunk is a slime chunk when its seeded random rolls 0 out of 10
            if (WorldgenRandom.m_64685_(playerChunkPos.f_45578_, playerChunkPos.f_45579_, ((ServerLevel) worldIn).m_7328_(), 987234911L).nextInt(10) == 0) {
                // The player's own chunk is accepted without any distance comparison, even when a
                // neighbouring slime chunk's offset point lies closer to the player.
                blockPos = playerChunkPos.m_45615_().m_142082_(8, 0, 8);
            } else {
                // The player's own chunk is tried first. This loop runs only when that test fails,
                // and keeps the slime chunk nearest to the player (on a tie, the first in loop order).
                float nearest = Float.MAX_VALUE;
                // The scan includes offset (0, 0), the player's own chunk, which was already
                // rejected above and fails the same test again.
                for (int x = -chunkRadius; x <= chunkRadius; ++x) {
                    for (int z = -chunkRadius; z <= chunkRadius; ++z) {
                        ChunkPos offsetChunkPos = new ChunkPos(playerChunkPos.f_45578_ + x, playerChunkPos.f_45579_ + z);
                        // Candidates are compared by the distance to this offset point, and the
                        // winner's point is the exact position stored and shown.
                        BlockPos middle = offsetChunkPos.m_45615_().m_142082_(8, 0, 8);
                        float chunkDistance = CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), middle.m_123341_(), middle.m_123343_());
                        // The same seed source and constant as the first test are used, so a chunk
                        // gets the same answer in both tests.
                        if (WorldgenRandom.m_64685_(offsetChunkPos.f_45578_, offsetChunkPos.f_45579_, ((ServerLevel) worldIn).m_7328_(), 987234911L).nextInt(10) == 0 && chunkDistance < nearest) {
                            blockPos = middle;
                            nearest = chunkDistance;
                        }
                    }
                }
            }

            if (blockPos != null) {
                stack.m_41784_().m_128365_("pos", NbtUtils.m_129224_(blockPos));

                // For a scan result this matches nearest, but the own-chunk branch computed no
                // distance, so it is recomputed here for both.
                int distance = Mth.m_14143_(CompassPoints.getDistance(playerIn.m_20185_(), playerIn.m_20189_(), blockPos.m_123341_(), blockPos.m_123343_()));

                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_FOUND.get() : SoundEvents.f_12509_, SoundSource.PLAYERS, 1, 1);

                if (CompassPoints.CONFIGURATION.messageAllowTP.get()) {
                    // blockPos is reassigned above, so it is not effectively final and the lambda
                    // below cannot capture it; this copy is what the click event reads.
                    BlockPos finalBlockPos = blockPos;
                    Component component = ComponentUtils.m_130748_(new TranslatableComponent(
                            "chat.coordinates", blockPos.m_123341_(), "~", blockPos.m_123343_()))
                            .m_130938_(
                                    (style) -> style.m_131140_(ChatFormatting.GREEN)
                                            .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/tp @s " + finalBlockPos.m_123341_() + " ~ " + finalBlockPos.m_123343_()))
                                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TranslatableComponent("chat.coordinates.tooltip")))
                            );

                    // The chat line joins the label, the clickable coordinates and the distance;
                    // without messageAllowTP only the label and distance are joined.
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.slime")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.foundat", component))
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);
                } else
                    playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.slime")
                                    .m_7220_(new TranslatableComponent("tip.compasspoints.distance", distance))
                            , false);

            } else {
                // When nothing is found, the tag is left unchanged and a grey message and the
                // not-found sound follow.
                playerIn.m_5661_(new TranslatableComponent("tip.compasspoints.noslime").m_130940_(ChatFormatting.GRAY), false);

                if (CompassPoints.CONFIGURATION.compassSounds.get())
                    worldIn.m_6269_(null, playerIn, CompassPoints.CONFIGURATION.compassCustomSounds.get() ? soundsInit.SOUND_COMPASS_NOTFOUND.get() : SoundEvents.f_12507_, SoundSource.PLAYERS, 1, 1);
            }

            // Only this server-side branch returns through m_19090_; when m_5776_() is true the
            // stack goes back through m_19096_ untouched.
            return InteractionResultHolder.m_19090_(stack);

        }
        return InteractionResultHolder.m_19096_(stack);

    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The tag must exist and hold "pos" before it is cast and decoded; otherwise a dark grey
        // fallback line is shown.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("pos")) {
            BlockPos blockPos = NbtUtils.m_129239_((CompoundTag) stack.m_41783_().m_128423_("pos"));

            // The tooltip shows the stored offset point with all three coordinates.
            tooltip.add(new TranslatableComponent("tip.compasspoints.location", blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()).m_130940_(ChatFormatting.GRAY));
        } else
            tooltip.add(new TranslatableComponent("tip.compasspoints.noslime").m_130940_(ChatFormatting.DARK_GRAY));

    }

}

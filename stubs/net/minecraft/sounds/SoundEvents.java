// Stand-in for Minecraft (the host), not its code: the two vanilla sounds the mod plays, for found and not found.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * These ids are not the vanilla sounds' own ids.
     */
    public static final SoundEvent f_12509_ = new SoundEvent(new ResourceLocation("found"));
    public static final SoundEvent f_12507_ = new SoundEvent(new ResourceLocation("not_found"));
}

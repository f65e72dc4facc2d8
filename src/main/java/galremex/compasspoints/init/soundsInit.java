/*
 * Declares two sound events in a deferred register that CompassPoints attaches to the mod event
 * bus, so they exist only after registration.
 */
package galremex.compasspoints.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class soundsInit
{
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "compasspoints");

	/**
	 * Calling get() on these handles before the register has fired throws, so callers must wait
	 * for registration.
	 */
	public static final RegistryObject<SoundEvent> SOUND_COMPASS_FOUND = SOUNDS.register("compass.found",
			() -> new SoundEvent(new ResourceLocation("compasspoints", "compass.found")));
	public static final RegistryObject<SoundEvent> SOUND_COMPASS_NOTFOUND = SOUNDS.register("compass.notfound",
			() -> new SoundEvent(new ResourceLocation("compasspoints", "compass.notfound")));
}

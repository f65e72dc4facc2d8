/*
 * Entry point of the mod: the constructor registers the common config, the sound and item
 * registers on the mod event bus, and this instance on the Forge event bus so the two handlers
 * below run. When a server player dies, its block position and dimension id are stored through
 * PlayerDeath; when that player is cloned after the death, the values are copied to the new player
 * object, and a death compass carrying them may be handed over.
 */
package galremex.compasspoints;

import galremex.compasspoints.init.initConfigs;
import galremex.compasspoints.init.itemsInit;
import galremex.compasspoints.init.soundsInit;

import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("compasspoints")
public class CompassPoints
{
	public static final String MOD_ID = "compasspoints";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
	public static final initConfigs CONFIGURATION = new initConfigs();

	public CompassPoints()
	{
		// Registering COMMON here is what lets the clone handler read CONFIGURATION values later
		// on.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONFIGURATION.COMMON);

		soundsInit.SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
		itemsInit.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * The icon comes from itemsInit.COMPASS_MONUMENT, so it can only be built after the item
	 * register has fired.
	 */
	public static final CreativeModeTab TAB = new CreativeModeTab("compasspoints")
	{
		@OnlyIn(Dist.CLIENT) public ItemStack m_6976_() {
			return new ItemStack(itemsInit.COMPASS_MONUMENT.get());
		}
	};

	/**
	 * Only x and z count, and the sum of squares is narrowed to float before Mth.m_14116_; for
	 * example, (0,0) to (3,4) passes 25.
	 */
	public static float getDistance(double x1, double z1, double x2, double z2)
	{
		double x = x2 - x1;
		double z = z2 - z1;

		return Mth.m_14116_((float)(x * x + z * z));
	}

	@SubscribeEvent
	public void onEntityDeath(LivingDeathEvent event)
	{
		if (event.getEntity() instanceof ServerPlayer)
		{
			ServerPlayer player = (ServerPlayer)event.getEntity();
			// The cast requires the ServerPlayer to implement PlayerDeath, or it throws
			// ClassCastException.
			PlayerDeath.saveDeath((PlayerDeath) player, player.m_142538_(), player.f_19853_.m_46472_().m_135782_());
		}
	}

	@SubscribeEvent
	public void onPlayerCloned(PlayerEvent.Clone event)
	{
		if (event.isWasDeath())
		{
			// carry the death location over to the respawned player
			PlayerDeath original = (PlayerDeath)event.getOriginal();
			PlayerDeath.saveDeath((PlayerDeath)event.getPlayer(), original.getPosDeath(), original.getDimensionDeath());

			// The compass is given only when compassUponDeath is true, which defaults to false in
			// initConfigs.
			if (CONFIGURATION.compassUponDeath.get())
			{
				ItemStack compass = new ItemStack(itemsInit.COMPASS_DEATH.get());
				compass.m_41784_().m_128365_("pos", NbtUtils.m_129224_(original.getPosDeath()));
				compass.m_41783_().m_128359_("DeathLoc", original.getDimensionDeath().toString());
				event.getPlayer().m_36356_(compass);
			}
		}
	}
}

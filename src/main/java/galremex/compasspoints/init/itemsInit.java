/*
 * Declares the mod's five compass items in one Forge deferred register under the "compasspoints"
 * namespace. Each RegistryObject resolves only after ITEMS has been registered on the mod's event
 * bus and the item registry has been filled.
 */
package galremex.compasspoints.init;

import galremex.compasspoints.items.compass_bedspawn;
import galremex.compasspoints.items.compass_death;
import galremex.compasspoints.items.compass_slime;
import galremex.compasspoints.items.compass_structure;
import galremex.compasspoints.items.compass_worldspawn;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class itemsInit
{
	/**
	 * The register names given here are how the items are looked up, as
	 * compasspoints:compass_<name>.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "compasspoints");

	/**
	 * Also the creative tab's icon.
	 */
	public static final RegistryObject<Item> COMPASS_MONUMENT = ITEMS.register("compass_monument", () -> new compass_structure(StructureFeature.OCEAN_MONUMENT));
	/**
	 * The other four compasses use no-argument constructors; only compass_structure takes a
	 * structure type.
	 */
	public static final RegistryObject<Item> COMPASS_DEATH = ITEMS.register("compass_death", compass_death::new);
	public static final RegistryObject<Item> COMPASS_WORLDSPAWN = ITEMS.register("compass_worldspawn", compass_worldspawn::new);
	public static final RegistryObject<Item> COMPASS_BEDSPAWN = ITEMS.register("compass_bedspawn", compass_bedspawn::new);
	public static final RegistryObject<Item> COMPASS_SLIME = ITEMS.register("compass_slime", compass_slime::new);
}

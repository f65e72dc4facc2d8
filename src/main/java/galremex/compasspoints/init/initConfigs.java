/*
 * Builds the common Forge config spec in one pass: each value handle is defined under the General
 * section, then the spec is frozen into COMMON, which CompassPoints registers.
 */
package galremex.compasspoints.init;

import net.minecraftforge.common.ForgeConfigSpec;

public class initConfigs
{
	public final ForgeConfigSpec COMMON;
	public ForgeConfigSpec.IntValue searchRadius;
	public ForgeConfigSpec.BooleanValue compassUponDeath;
	public ForgeConfigSpec.BooleanValue messageAllowTP;
	public ForgeConfigSpec.BooleanValue compassSounds;
	public ForgeConfigSpec.BooleanValue compassCustomSounds;

	public initConfigs() {
		ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
		COMMON_BUILDER.comment("Compass Points");
		COMMON_BUILDER.push("General");
		// The accepted range is 1 to 200, with 100 as the default; Forge rejects a stored value
		// outside that range.
		searchRadius = COMMON_BUILDER.comment("Search radius?  Default: 100 chunks  (higher values may cause fps/tps issues)").defineInRange("searchRadius", 100, 1, 200);
		compassUponDeath = COMMON_BUILDER.comment("Should player respawn with a Death Compass?  Default: false").define("compassUponDeath", false);
		messageAllowTP = COMMON_BUILDER.comment("Show TP messages in chat like the /Locate command?  Default: true").define("messageAllowTP", true);
		compassSounds = COMMON_BUILDER.comment("Play sounds when found/not found locations?  Default: true").define("compassSounds", true);
		compassCustomSounds = COMMON_BUILDER.comment("Play custom sounds when found/not found locations?  Default: false").define("compassCustomSounds", false);

		// build() comes after every define call, so that each handle belongs to the spec built
		// here.
		COMMON = COMMON_BUILDER.build();
	}
}

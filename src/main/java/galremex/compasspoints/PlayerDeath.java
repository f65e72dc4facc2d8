/*
 * Holds a player's last death position and dimension, with static helpers that write both values
 * together or reset only the position.
 */
package galremex.compasspoints;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public interface PlayerDeath
{
	BlockPos getPosDeath();
	ResourceLocation getDimensionDeath();

	void setPosDeath(BlockPos posIn);
	void setDimensionDeath(ResourceLocation rlDimension);

	static void saveDeath(PlayerDeath player, BlockPos pos, ResourceLocation dim)
	{
		player.setPosDeath(pos);
		player.setDimensionDeath(dim);
	}

	static void clearDeath(PlayerDeath player) {
		player.setPosDeath(BlockPos.f_121853_);
	}
}

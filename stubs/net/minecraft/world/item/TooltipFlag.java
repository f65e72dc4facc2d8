// Stand-in for Minecraft (the host), not its code: how much a tooltip shows.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}

// Stand-in for Minecraft (the host), not its code: an NBT tag.
package net.minecraft.nbt;

/**
 * Empty here; vanilla's Tag declares writing and copying.
 */
public interface Tag {}

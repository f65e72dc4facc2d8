// Stand-in for Minecraft (the host), not its code: the two hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }

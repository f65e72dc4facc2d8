// Stand-in for Minecraft (the host), not its code: sound categories.
package net.minecraft.sounds;

/**
 * Only one of vanilla's sound sources.
 */
public enum SoundSource { PLAYERS }

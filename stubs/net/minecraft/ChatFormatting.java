// Stand-in for Minecraft (the host), not its code: chat colours.
package net.minecraft;

/**
 * Only three of vanilla's formatting values.
 */
public enum ChatFormatting { GREEN, GRAY, DARK_GRAY }

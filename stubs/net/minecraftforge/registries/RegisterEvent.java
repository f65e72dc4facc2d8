// Stand-in for Forge (the host), not its code: posted on the mod bus when the registries take their entries.
package net.minecraftforge.registries;

/**
 * Carries no registry key, unlike Forge's.
 */
public class RegisterEvent {}

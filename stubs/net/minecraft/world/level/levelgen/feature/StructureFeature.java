// Stand-in for Minecraft (the host), not its code: structure types.
package net.minecraft.world.level.levelgen.feature;

public class StructureFeature<C> {
    public static final StructureFeature<Object> OCEAN_MONUMENT = new StructureFeature<>();
}

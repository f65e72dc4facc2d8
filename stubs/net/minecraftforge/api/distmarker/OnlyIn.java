// Stand-in for Forge (the host), not its code: marks a member that only one side has.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}

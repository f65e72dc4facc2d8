// Stand-in for Minecraft (the host), not its code: a typed id, such as a dimension's.
package net.minecraft.resources;

/**
 * No registry name is kept, unlike vanilla.
 */
public class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) { this.location = location; }
    public ResourceLocation m_135782_() { return location; }
}

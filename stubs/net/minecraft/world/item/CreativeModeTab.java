// Stand-in for Minecraft (the host), not its code: a creative inventory tab; its icon comes from m_6976_.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public final String label;

    public CreativeModeTab(String label) { this.label = label; }

    public abstract ItemStack m_6976_();
}

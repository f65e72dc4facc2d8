// Stand-in for Minecraft (the host), not its code: chat helpers.
package net.minecraft.network.chat;

public class ComponentUtils {
    public static MutableComponent m_130748_(Component inner) { return new TranslatableComponent("chat.square_brackets", inner); }
}

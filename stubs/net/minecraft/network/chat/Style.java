// Stand-in for Minecraft (the host), not its code: a chat text's colour, click and hover.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Holds only colour, click and hover; vanilla also keeps bold, italic, insertion and font.
 */
public class Style {
    public static final Style EMPTY = new Style(null, null, null);
    public final ChatFormatting color;
    public final ClickEvent click;
    public final HoverEvent hover;

    private Style(ChatFormatting color, ClickEvent click, HoverEvent hover) { this.color = color; this.click = click; this.hover = hover; }

    public Style m_131140_(ChatFormatting format) { return new Style(format, click, hover); }
    public Style m_131142_(ClickEvent event) { return new Style(color, event, hover); }
    public Style m_131144_(HoverEvent event) { return new Style(color, click, event); }
}

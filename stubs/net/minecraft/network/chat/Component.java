// Stand-in for Minecraft (the host), not its code: chat text.
package net.minecraft.network.chat;

public interface Component {
    /** The text as the chat shows it; a suggested command stands after the text that suggests it. */
    String render();
}

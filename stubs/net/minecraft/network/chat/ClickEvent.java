// Stand-in for Minecraft (the host), not its code: what clicking a chat text does.
package net.minecraft.network.chat;

public class ClickEvent {
    /**
     * Only one of vanilla's click actions.
     */
    public enum Action { SUGGEST_COMMAND }

    public final Action action;
    public final String value;

    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
}

// Stand-in for Minecraft (the host), not its code: what hovering over a chat text shows.
package net.minecraft.network.chat;

public class HoverEvent {
    /**
     * One untyped action; vanilla's Action is generic, with several values.
     */
    public static class Action { public static final Action f_130831_ = new Action(); }

    public final Action action;
    public final Component value;

    public HoverEvent(Action action, Component value) { this.action = action; this.value = value; }
}

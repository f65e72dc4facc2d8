// Stand-in for Minecraft (the host), not its code: text looked up in the lang files, the key itself when missing.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public class TranslatableComponent extends MutableComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    @Override protected String text() {
        // String.format fills in the arguments here; vanilla parses %s and %n$s itself.
        return String.format(Language.get(key), Arrays.stream(args).map(a -> a instanceof Component c ? c.render() : a).toArray());
    }
}

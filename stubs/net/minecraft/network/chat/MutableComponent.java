// Stand-in for Minecraft (the host), not its code: chat text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public abstract class MutableComponent implements Component {
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    protected abstract String text();

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130940_(ChatFormatting format) { style = style.m_131140_(format); return this; }
    public MutableComponent m_130938_(UnaryOperator<Style> change) { style = change.apply(style); return this; }

    @Override public String render() {
        StringBuilder out = new StringBuilder(text());
        // Only the click shows in the rendered text; colour and hover are dropped.
        if (style.click != null) out.append(" <click: ").append(style.click.value).append('>');
        siblings.forEach(sibling -> out.append(sibling.render()));
        return out.toString();
    }
}

// Stand-in for Minecraft (the host), not its code: named NBT values: tags, strings and ints.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Tag m_128365_(String key, Tag tag) { return values.put(key, tag) instanceof Tag old ? old : null; }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    /**
     * Gives null for string and int entries, which vanilla returns as StringTag or IntTag.
     */
    public Tag m_128423_(String key) { return values.get(key) instanceof Tag tag ? tag : null; }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
}

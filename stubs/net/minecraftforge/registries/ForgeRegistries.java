// Stand-in for Forge (the host), not its code: the item and sound registries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>();

    public static class Registry<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        <V extends T> V add(ResourceLocation id, V value) {
            if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
            return value;
        }

        /**
         * An unknown id gives null here, while Forge's item registry gives its default, air.
         */
        public T getValue(ResourceLocation id) { return entries.get(id); }

        public ResourceLocation getKey(T value) {
            return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}

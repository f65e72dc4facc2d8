// Stand-in for Minecraft (the host), not its code: a world of one dimension; the sounds played in it are kept in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = new ResourceKey<>(new ResourceLocation("the_end"));

    public final List<SoundEvent> sounds = new ArrayList<>();
    private final boolean clientSide;
    private final ResourceKey<Level> dimension;

    public Level(boolean clientSide, ResourceKey<Level> dimension) { this.clientSide = clientSide; this.dimension = dimension; }

    public boolean m_5776_() { return clientSide; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    /**
     * Here the sound is only listed and the other arguments are ignored, while Minecraft's server
     * sends it to players near the entity.
     */
    public void m_6269_(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}

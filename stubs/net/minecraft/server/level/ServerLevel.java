// Stand-in for Minecraft (the host), not its code: the server's world of one dimension: its seed, spawn point and chunk source.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /**
     * Public and writable; vanilla takes the seed from the world's settings.
     */
    public long seed;
    public BlockPos spawn;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(ResourceKey<Level> dimension, long seed, BlockPos spawn) { super(false, dimension); this.seed = seed; this.spawn = spawn; }

    public BlockPos m_8900_() { return spawn; }
    public long m_7328_() { return seed; }
    public ServerChunkCache m_7726_() { return chunkSource; }
}

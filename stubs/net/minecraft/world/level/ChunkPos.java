// Stand-in for Minecraft (the host), not its code: a chunk's position, 16 blocks a side.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int f_45578_, f_45579_;

    public ChunkPos(BlockPos pos) { this(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }

    public BlockPos m_45615_() { return new BlockPos(f_45578_ * 16, 0, f_45579_ * 16); }
}

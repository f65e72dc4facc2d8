// Stand-in for Minecraft (the host), not its code: the structures placed in a level, and the search for the nearest.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

public class ChunkGenerator {
    private final Map<BlockPos, StructureFeature<?>> placed = new LinkedHashMap<>();

    public void place(StructureFeature<?> feature, BlockPos pos) { placed.put(pos, feature); }

    /** The nearest placed structure of that type whose chunk is at most radius chunks away on X and on Z, as its chunk's corner at its height; else null. */
    public BlockPos m_62161_(ServerLevel level, StructureFeature<?> feature, BlockPos from, int radius, boolean skipKnown) {
        // The level and skipKnown are ignored here, while in Minecraft the flag makes the search
        // pass over structures already located.
        ChunkPos centre = new ChunkPos(from);
        BlockPos nearest = null;
        long best = Long.MAX_VALUE;
        for (Map.Entry<BlockPos, StructureFeature<?>> entry : placed.entrySet()) {
            ChunkPos chunk = new ChunkPos(entry.getKey());
            long dx = chunk.f_45578_ - centre.f_45578_, dz = chunk.f_45579_ - centre.f_45579_, distance = dx * dx + dz * dz;
            if (entry.getValue() == feature && Math.abs(dx) <= radius && Math.abs(dz) <= radius && distance < best) {
                best = distance;
                nearest = chunk.m_45615_().m_142082_(0, entry.getKey().m_123342_(), 0);
            }
        }
        return nearest;
    }
}

// Stand-in for Minecraft (the host), not its code: seeded randoms for world generation.
package net.minecraft.world.level.levelgen;

import java.util.Random;

public class WorldgenRandom {
    /** A random for one chunk, from its position, the world seed and a salt. */
    public static Random m_64685_(int x, int z, long seed, long salt) {
        // Not Minecraft's mixing, so per-chunk results differ.
        return new Random((seed ^ salt) + x * 0x9E3779B97F4A7C15L + z * 0xC2B2AE3D27D4EB4FL);
    }
}

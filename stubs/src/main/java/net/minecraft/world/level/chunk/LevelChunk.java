// Minecraft stand-in
package net.minecraft.world.level.chunk;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public record LevelChunk(ServerLevel level) {
    public int m_5885_(Heightmap.Types type, int x, int z) { return level.m_6924_(type, x, z); }
}

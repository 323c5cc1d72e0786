// Minecraft stand-in: a flat level, stone up to its floor and from its ceiling
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.*;

public record ServerLevel(MinecraftServer m_7654_, ResourceKey<Level> m_46472_, DimensionType m_6042_,
                          DimensionDataStorage m_8895_, WritableLevelData m_6106_) implements Level {
    /**
     * Each call builds a new chunk source.
     */
    public ServerChunkCache m_7726_() { return new ServerChunkCache(m_6042_); }
    public WorldBorder m_6857_() { return new WorldBorder(); }
    public BlockPos m_220360_() { return m_6106_.spawn; }
    public int m_141937_() { return m_6042_.minY; }
    /**
     * The coordinates are ignored, and each call builds a new chunk.
     */
    public LevelChunk m_6325_(int chunkX, int chunkZ) { return new LevelChunk(this); }

    // One above the highest solid block
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type and x, z are ignored, unlike the game's per-column heightmaps.
        return (m_6042_.f_63856_ ? m_6042_.top : m_6042_.floor) + 1;
    }

    public BlockState m_8055_(BlockPos pos) {
        int y = pos.m_123342_();
        return y <= m_6042_.floor || m_6042_.f_63856_ && y >= m_6042_.top ? BlockState.STONE : BlockState.AIR;
    }

    public boolean m_45786_(Player player) {
        return !m_8055_(player.blockPosition()).solid() && !m_8055_(player.blockPosition().m_7494_()).solid();
    }

    public record DimensionType(boolean f_223549_, boolean f_63856_, int minY, int floor, int top) {
        public int m_142051_(ServerLevel level) { return floor + 1; }
    }

    public record WorldBorder() {
        public double m_61941_(double x, double z) { return 29999984 - Math.max(Math.abs(x), Math.abs(z)); }
    }
}

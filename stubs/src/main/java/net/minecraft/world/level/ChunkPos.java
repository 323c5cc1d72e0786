// Minecraft stand-in
package net.minecraft.world.level;

import net.minecraft.core.*;

public class ChunkPos {
    public final int f_45578_, f_45579_;

    public ChunkPos(int x, int z) {
        f_45578_ = x;
        f_45579_ = z;
    }

    public ChunkPos(BlockPos pos) {
        this(SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()));
    }

    public BlockPos m_45615_() { return new BlockPos(m_45604_(), 0, m_45605_()); }
    public int m_45604_() { return f_45578_ << 4; }
    public int m_45605_() { return f_45579_ << 4; }
    public int m_45608_() { return m_45604_() + 15; }
    public int m_45609_() { return m_45605_() + 15; }
}

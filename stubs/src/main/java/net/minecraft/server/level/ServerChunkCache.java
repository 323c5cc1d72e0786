// Minecraft stand-in: the chunk source, also its random state and sampler
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public record ServerChunkCache(ServerLevel.DimensionType m_8481_) {
    public ServerChunkCache m_214994_() { return this; }
    public ServerChunkCache m_224579_() { return this; }

    public BlockPos m_183230_() { return new BlockPos(0, 0, 0); }
}

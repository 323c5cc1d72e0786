// Minecraft stand-in
package net.minecraft;

import net.minecraft.world.level.ChunkPos;

public class SharedConstants {
    // Void terrain, a debug option
    public static boolean m_183707_(ChunkPos chunkPos) {
        return false;
    }
}

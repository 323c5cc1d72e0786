// Minecraft stand-in
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor {
    MinecraftServer m_7654_();
}

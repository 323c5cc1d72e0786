// Minecraft stand-in: a world's save, the data files by dimension
package net.minecraft.world.level.storage;

import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;

public record WorldData(Map<ResourceKey<Level>, Map<String, CompoundTag>> files) {
    public GameType m_5464_() { return GameType.SURVIVAL; }

    public boolean m_6535_() { return !files.isEmpty(); }
}

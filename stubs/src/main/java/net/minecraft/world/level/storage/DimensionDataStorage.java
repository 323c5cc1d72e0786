// Minecraft stand-in
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public record DimensionDataStorage(Map<String, CompoundTag> files, Map<String, SavedData> cache) {
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
        return m_164861_(load, () -> null, name);
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> files.containsKey(key) ? load.apply(files.get(key)) : create.get());
    }

    public void save() {
        // Every cached entry is written, dirty or not, where the game saves only data marked
        // dirty.
        cache.forEach((name, data) -> files.put(name, data.m_7176_(new CompoundTag())));
    }
}

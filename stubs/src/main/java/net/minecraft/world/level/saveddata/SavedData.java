// Minecraft stand-in
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag compoundTag);

    // All saved data is written when the server stops
    public void m_77762_() {}
}

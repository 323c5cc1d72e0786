// Minecraft stand-in: an NBT compound of strings
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, String> {
    public void m_128359_(String key, String value) { put(key, value); }

    public boolean m_128425_(String key, int type) { return type == 8 && containsKey(key); }

    public String m_128461_(String key) { return getOrDefault(key, ""); }
}

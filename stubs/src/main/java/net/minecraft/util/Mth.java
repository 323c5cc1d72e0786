// Minecraft stand-in
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    public static int m_144944_(int value) { return value * value; }
}

/*
 * Holds one dimension key as per-world saved data. load builds an instance from a compound tag,
 * starting from the Level.f_46428_ default and replacing it only when the tag has a string under
 * initial_dimension that parses as a resource location. m_7176_ writes the key's location back as
 * a string under that same name, so the two round-trip.
 */
package com.telvivo.reimus_initial_dimension.saveddata;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class InitialDimensionData
        extends SavedData
{
    public static String FILE_NAME = "remiu_initial_dimension";
    public static String InitialDimensionNBT = "initial_dimension";

    private ResourceKey<Level> dimension;

    public InitialDimensionData(ResourceKey<Level> d)
    {
        super();
        this.dimension = d;
    }
    public InitialDimensionData()
    {
        super();
        this.dimension = Level.f_46428_;
    }

    public void setDimension(ResourceKey<Level> d)
    {
        this.dimension = d;
        this.m_77762_();
    }
    public ResourceKey<Level> getDimension() {
        return this.dimension;
    }

    @Override
    public @NotNull CompoundTag m_7176_(CompoundTag compoundTag)
    {
        // Stored as the location's text form (namespace:path), which load parses back with
        // ResourceLocation.m_135820_.
        compoundTag.m_128359_(InitialDimensionNBT, dimension.m_135782_().toString());
        return compoundTag;
    }

    public static InitialDimensionData load(CompoundTag tag)
    {
        InitialDimensionData data = new InitialDimensionData();

        // 8 is the NBT string tag type
        if(tag.m_128425_(InitialDimensionNBT, 8))
        {
            ResourceLocation res = ResourceLocation.m_135820_(tag.m_128461_(InitialDimensionNBT));
            // A null parse keeps the default; otherwise the value goes through setDimension, so
            // m_77762_ also runs on the freshly loaded instance.
            if(res != null) data.setDimension(ResourceKey.m_135785_(Registries.f_256858_, res));
        }

        return data;
    }
}

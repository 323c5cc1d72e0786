/*
 * Reads the dimension new players should start in from config/reimus_initial_dimension.properties
 * on each call to getDimension and turns it into a level key. A missing or unreadable file, or one
 * with no dimension entry, gives the overworld.
 */
package com.telvivo.reimus_initial_dimension;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

@Mod("reimus_initial_dimension")
public class ReimusInitialDimensionMod {

    public static class Config {
        // config/reimus_initial_dimension.properties in the game folder: dimension=<namespace:path>
        public static ResourceKey<Level> getDimension() {
            Properties properties = new Properties();
            try (Reader reader = new FileReader("config/reimus_initial_dimension.properties")) {
                properties.load(reader);
            } catch (IOException e) {
                // No config file: the overworld
            }
            // Properties.load already drops spaces before a value, so trim removes the trailing
            // ones: "dimension=minecraft:the_nether " still names the nether.
            String dimension = properties.getProperty("dimension", "minecraft:overworld");
            return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension.trim()));
        }
    }
}

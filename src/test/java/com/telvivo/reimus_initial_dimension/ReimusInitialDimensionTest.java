/*
 * Runs the mod against the stub server. Each case writes the config file, starts a server on a
 * WorldData, joins a player named Alex, and checks where that player stands and respawns. Passing
 * one WorldData to two starts reopens the same save.
 */
package com.telvivo.reimus_initial_dimension;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ServerExample;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;
import org.junit.jupiter.api.Test;

class ReimusInitialDimensionTest {

    /**
     * The config is written before the server starts, which replaces any file an earlier case left
     * in the working directory.
     */
    private static ServerPlayer join(WorldData world, String dimension) throws IOException {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/reimus_initial_dimension.properties"), "dimension=" + dimension);
        return ServerExample.join(ServerExample.start(world), "Alex");
    }

    @Test
    void newPlayerStartsAndRespawnsOnTheNetherFloor() throws IOException {
        ServerPlayer player = join(new WorldData(new HashMap<>()), "minecraft:the_nether");
        // 32 is one block above the nether stub's floor at 31.
        assertEquals(32, player.f_8924_.m_129880_(Level.f_46429_).m_220360_().m_123342_());
        assertEquals(Level.f_46429_, player.getRespawnDimension());
        // respawn returns a new player object, so both it and the joined player are checked.
        for (ServerPlayer where : new ServerPlayer[] {player, player.f_8924_.getPlayerList().respawn(player, false)}) {
            assertEquals(Level.f_46429_, where.level().m_46472_());
            assertEquals(32, where.blockPosition().m_123342_());
        }
    }

    @Test
    void clearedRespawnPointFallsBackToTheInitialDimension() throws IOException {
        ServerPlayer player = join(new WorldData(new HashMap<>()), "minecraft:the_nether");
        player.setRespawnPosition(Level.f_46428_, new BlockPos(0, 64, 0), 0.0F, false, false);
        assertEquals(Level.f_46428_, player.getRespawnDimension());
        // A null position clears the point, and the expected nether differs from the overworld
        // that the stub setter assigns.
        player.setRespawnPosition(Level.f_46428_, null, 0.0F, false, false);
        assertEquals(Level.f_46429_, player.getRespawnDimension());
    }

    @Test
    void worldKeepsTheDimensionItWasCreatedWith() throws IOException {
        assertEquals(Level.f_46429_, dimensionAfterRestart("minecraft:the_nether", "minecraft:overworld"));
        assertEquals(Level.f_46428_, dimensionAfterRestart("minecraft:overworld", "minecraft:the_nether"));
        // A configured dimension the server lacks leaves the player in the overworld.
        assertEquals(Level.f_46428_, join(new WorldData(new HashMap<>()), "othermod:missing").level().m_46472_());
    }

    private static ResourceKey<Level> dimensionAfterRestart(String created, String configured) throws IOException {
        WorldData world = new WorldData(new HashMap<>());
        // stopServer copies each level's cached saved data into world.files(), and the second
        // start then reads it.
        join(world, created).f_8924_.stopServer();
        return join(world, configured).level().m_46472_();
    }
}

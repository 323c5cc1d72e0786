// Minecraft stand-in: the server, with a flat overworld and nether
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer {
    private final WorldData worldData;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(WorldData worldData) { this.worldData = worldData; }

    /**
     * This makes two fixed levels and sets no spawn, whereas the game's createLevels picks a spawn
     * for a new world.
     */
    public void createLevels() {
        createLevel(Level.f_46428_, new ServerLevel.DimensionType(true, false, -64, 63, 320));
        createLevel(Level.f_46429_, new ServerLevel.DimensionType(false, true, 0, 31, 127));
    }

    private void createLevel(ResourceKey<Level> key, ServerLevel.DimensionType type) {
        DimensionDataStorage storage = new DimensionDataStorage(worldData.files().computeIfAbsent(key, k -> new HashMap<>()), new HashMap<>());
        ServerLevel level = new ServerLevel(this, key, type, storage, new WritableLevelData(new BlockPos(0, 64, 0)));
        levels.put(key, level);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    /**
     * Fixed at 10, the rule's default, where the game reads the level's spawnRadius rule.
     */
    public int m_129803_(ServerLevel level) { return 10; }
    public WorldData m_129910_() { return worldData; }
    public PlayerList getPlayerList() { return playerList; }

    public void stopServer() {
        levels.values().forEach(level -> level.m_8895_().save());
    }
}

// A server with the mod loaded: each player named joins a new world and respawns
package example;

import com.mojang.authlib.GameProfile;
import com.telvivo.reimus_initial_dimension.EventHandle;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.common.MinecraftForge;

public class ServerExample {
    static {
        // What FML does for @Mod.EventBusSubscriber
        MinecraftForge.EVENT_BUS.register(EventHandle.class);
    }

    public static MinecraftServer start(WorldData world) {
        MinecraftServer server = new MinecraftServer(world);
        server.createLevels();
        return server;
    }

    public static ServerPlayer join(MinecraftServer server, String name) {
        // Offline game servers hash "OfflinePlayer:" plus the name, while this hashes the name
        // alone, so the ids differ from the game's.
        ServerPlayer player = server.getPlayerList().getPlayerForLogin(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static void main(String[] args) {
        MinecraftServer server = start(new WorldData(new HashMap<>()));
        for (String name : args) {
            ServerPlayer player = join(server, name);
            print("joins", player);
            print("respawns", server.getPlayerList().respawn(player, false));
        }
        server.stopServer();
    }

    private static void print(String what, ServerPlayer player) {
        System.out.println(player.getGameProfile().name() + " " + what + " in " + player.level().m_46472_().m_135782_() + " at " + player.blockPosition());
    }
}

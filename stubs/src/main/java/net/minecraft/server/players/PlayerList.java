// Minecraft stand-in: no player has saved data here
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

public record PlayerList(MinecraftServer f_11195_) {
    public ServerPlayer getPlayerForLogin(GameProfile profile) {
        return new ServerPlayer(f_11195_, f_11195_.m_129783_(), profile);
    }

    /**
     * This only puts the player in the overworld, whereas the game's version also loads saved
     * player data, which may name another level.
     */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag compoundtag = null;
        ServerLevel serverlevel = f_11195_.m_129880_(Level.f_46428_);
        ServerLevel serverlevel1 = serverlevel == null ? f_11195_.m_129783_() : serverlevel;
        player.setServerLevel(serverlevel1);
    }

    // No bed or respawn anchor stands here
    public ServerPlayer respawn(ServerPlayer player, boolean keepEverything) {
        return new ServerPlayer(f_11195_, f_11195_.m_129783_(), player.getGameProfile());
    }
}

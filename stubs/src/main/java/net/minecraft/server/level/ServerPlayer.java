// Minecraft stand-in
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private ResourceKey<Level> f_8935_ = Level.f_46428_;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        f_8924_ = server;
        fudgeSpawnLocation(level);
    }

    /**
     * This only climbs straight up until two blocks are free, while the game's version also
     * scatters the player within the spawn radius.
     */
    private void fudgeSpawnLocation(ServerLevel level) {
        while (!level.m_45786_(this)) {
            m_20035_(blockPosition().m_7494_(), 0.0F, 0.0F);
        }
    }

    public void setServerLevel(ServerLevel level) { this.level = level; }
    public ResourceKey<Level> getRespawnDimension() { return f_8935_; }
    public BlockPos getRespawnPosition() { return respawnPosition; }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        if (ForgeEventFactory.onPlayerSpawnSet(this, dimension == null ? Level.f_46428_ : dimension, pos, forced)) {
            return;
        }
        respawnPosition = pos;
        f_8935_ = pos == null ? Level.f_46428_ : dimension;
    }
}

/*
 * Redirects where PlayerList puts players to the dimension stored in InitialDimensionData. Each
 * injection reads the data from the m_129783_ level's storage and resolves its dimension with
 * m_129880_. When the data or that level is missing, each falls back to the m_129783_ level.
 * placeNewPlayer changes level only for players without saved data, and getPlayerForLogin builds
 * the ServerPlayer in that level. respawn gets it wherever the method calls overworld().
 */
package com.telvivo.reimus_initial_dimension.mixin;

import com.telvivo.reimus_initial_dimension.saveddata.InitialDimensionData;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(PlayerList.class)
public abstract class PlayerListMixin {

    @Final
    @Shadow
    private MinecraftServer f_11195_;

    /**
     * Replaces the level passed to setServerLevel and writes it into the method's second
     * ServerLevel local through serverlevel1, so later code in placeNewPlayer sees the same level.
     */
    @ModifyArg(method = "placeNewPlayer",at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;setServerLevel(Lnet/minecraft/server/level/ServerLevel;)V"))
    public ServerLevel placeNewPlayerMixin(ServerLevel serverLevel,@Local(ordinal = 0) CompoundTag compoundtag,@Local(ordinal = 0) ServerLevel serverlevel, @Local(ordinal = 1) LocalRef<ServerLevel> serverlevel1){
        // Players with saved data in an existing level keep their level
        if(compoundtag != null && serverlevel != null){
            // Returns the argument unchanged, keeping the level already chosen.
            return serverLevel;
        }
        InitialDimensionData data = f_11195_.m_129783_().m_8895_().m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);
        ServerLevel serverLevel_new = null;
        if(data != null){
            serverLevel_new = f_11195_.m_129880_(data.getDimension());
        }
        // A stored dimension with no matching level also ends here.
        if(serverLevel_new == null){
            serverLevel_new = f_11195_.m_129783_();
        }
        serverlevel1.set(serverLevel_new);
        return serverLevel_new;
    }

    /**
     * Only the constructor's level argument changes; server and profile pass through.
     */
    @WrapOperation(method = "getPlayerForLogin",at = @At(value = "NEW", target = "Lnet/minecraft/server/level/ServerPlayer;"))
    public ServerPlayer getPlayerForLoginMixin(MinecraftServer server, ServerLevel level, GameProfile profile, Operation<ServerPlayer> original){
        InitialDimensionData data = server.m_129783_().m_8895_().m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);
        ServerLevel serverLevel_new = null;
        if(data != null){
            serverLevel_new = server.m_129880_(data.getDimension());
        }
        if(serverLevel_new == null){
            serverLevel_new = server.m_129783_();
        }
        return original.call(server,serverLevel_new,profile);
    }

    /**
     * original is never called, so each overworld() call inside respawn yields the initial
     * dimension's level.
     */
    @WrapOperation(method = "respawn",at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;overworld()Lnet/minecraft/server/level/ServerLevel;"))
    public ServerLevel respawnMixin(MinecraftServer instance, Operation<ServerLevel> original){

        InitialDimensionData data = instance.m_129783_().m_8895_().m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);
        ServerLevel serverLevel_new = null;
        if(data != null){
            serverLevel_new = instance.m_129880_(data.getDimension());
        }
        if(serverLevel_new == null){
            serverLevel_new = instance.m_129783_();
        }
        return serverLevel_new;
    }


}

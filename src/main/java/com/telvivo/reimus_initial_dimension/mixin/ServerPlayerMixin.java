/*
 * Makes a ServerPlayer's respawn dimension default to the one stored in InitialDimensionData and
 * replaces the search in fudgeSpawnLocation. Both the constructor tail and a cleared respawn
 * position set f_8935_ to that dimension. When the data or its level is missing, they fall back to
 * the m_129783_ level. The respawn-set event also receives that dimension when the position is
 * cleared. fudgeSpawnLocation is cancelled and instead tries every column of a square around the
 * level's shared spawn in shuffled order. It checks each column with
 * EventHandle.getAllWorldRespawnPos and keeps the first spot the level accepts.
 */
package com.telvivo.reimus_initial_dimension.mixin;

import com.telvivo.reimus_initial_dimension.EventHandle;
import com.telvivo.reimus_initial_dimension.saveddata.InitialDimensionData;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin extends Player {

    /**
     * Exists so the class compiles as a Player subclass, which lets it call this.m_20035_.
     */
    public ServerPlayerMixin(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(level, pos, yRot, profile);
    }

    @Shadow
    @Final
    public MinecraftServer f_8924_;

    /**
     * The ResourceKey<Level> field written by the constructor tail and by a cleared
     * setRespawnPosition.
     */
    @Shadow private ResourceKey<Level> f_8935_;

    /**
     * Runs after each construction, so every new ServerPlayer starts with f_8935_ at the initial
     * dimension.
     */
    @Inject(method = "<init>",at = @At("TAIL"))
    private void initMixin(CallbackInfo ci){
        InitialDimensionData data = f_8924_.m_129783_().m_8895_().m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);
        ServerLevel serverLevel_new = null;
        if(data != null){
            serverLevel_new = f_8924_.m_129880_(data.getDimension());
        }
        if(serverLevel_new == null){
            serverLevel_new = f_8924_.m_129783_();
        }
        f_8935_ = serverLevel_new.m_46472_();
    }


    @WrapOperation(method = "setRespawnPosition",at = @At(value = "INVOKE", target = "Lnet/minecraftforge/event/ForgeEventFactory;onPlayerSpawnSet(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/resources/ResourceKey;Lnet/minecraft/core/BlockPos;Z)Z"))
    public boolean setRespawnPositionEventMixin(Player player, ResourceKey<Level> dimension, BlockPos pos, boolean forced, Operation<Boolean> original){
        // A cleared respawn position falls back to the initial dimension
        if(pos == null) {
            InitialDimensionData data = f_8924_.m_129783_().m_8895_().m_164858_(InitialDimensionData::load, InitialDimensionData.FILE_NAME);
            ServerLevel serverLevel_new = null;
            if (data != null) {
                serverLevel_new = f_8924_.m_129880_(data.getDimension());
            }
            if (serverLevel_new == null) {
                serverLevel_new = f_8924_.m_129783_();
            }
            return original.call(player, serverLevel_new.m_46472_(), null, forced);
        }else{
            return original.call(player, dimension, pos, forced);
        }
    }
    /**
     * Runs at the end of the call, so on a null pos it overrides any value set earlier in the same
     * call.
     */
    @Inject(method = "setRespawnPosition",at = @At("TAIL"))
    public void setRespawnPositionTailMixin(ResourceKey<Level> levelKey, BlockPos pos, float angle, boolean forced, boolean sendMessage, CallbackInfo ci){
        if(pos == null){
            InitialDimensionData data = f_8924_.m_129783_().m_8895_().m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);
            ServerLevel serverLevel_new = null;
            if(data != null){
                serverLevel_new = f_8924_.m_129880_(data.getDimension());
            }
            if(serverLevel_new == null){
                serverLevel_new = f_8924_.m_129783_();
            }
            this.f_8935_ = serverLevel_new.m_46472_();
        }
    }
    @Inject(method = "fudgeSpawnLocation", at = @At("HEAD"),cancellable = true)
    public void fudgeSpawnLocationMixin(ServerLevel serverLevel, CallbackInfo ci){
        // When f_223549_ holds or the m_5464_ game type is ADVENTURE, the original body runs
        // unchanged.
        if (serverLevel.m_6042_().f_223549_() || serverLevel.m_7654_().m_129910_().m_5464_() == GameType.ADVENTURE) {
            return;
        }

        BlockPos blockpos = serverLevel.m_220360_();
        // i is the search radius, at least 0 and capped at j, the floored border value at the
        // spawn; a j of 1 or less forces i = 1.
        int i = Math.max(0, this.f_8924_.m_129803_(serverLevel));
        int j = Mth.m_14107_(serverLevel.m_6857_().m_61941_(blockpos.m_123341_(), blockpos.m_123343_()));
        if (j < i) {
            i = j;
        }

        if (j <= 1) {
            i = 1;
        }

        // Try the positions of the square around the shared spawn in random order
        long numBlock = (long) i * 2 + 1;
        // For i = 10, numBlock = 21 and numCount = 441; countMax clamps at Integer.MAX_VALUE, and
        // width recovers 21 as sqrt(441).
        long numCount = numBlock * numBlock;
        int countMax = (numCount > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)numCount;
        int width = (int) Math.sqrt(numCount);
        // One index per candidate is stored before shuffling, so memory grows with the square of
        // the radius.
        List<Integer> indexList = new ArrayList<>();
        for (int i1 = 0; i1 < countMax; ++i1) {
            indexList.add(i1);
        }
        Collections.shuffle(indexList);
        for (int i1 = 0; i1 < countMax; ++i1) {
            // With width 21, index 0 maps to offset (-10, -10) from the spawn and index 440 to
            // (10, 10).
            int j2 = indexList.get(i1) % width;
            int k2 = indexList.get(i1) / width;
            BlockPos blockPosNew = EventHandle.getAllWorldRespawnPos(serverLevel, blockpos.m_123341_() + j2 - width / 2, blockpos.m_123343_() + k2 - width / 2);
            if (blockPosNew != null) {
                // The player moves to each non-null candidate and stays at the last one if
                // m_45786_ never accepts; with no candidates it stays put.
                this.m_20035_(blockPosNew, 0.0F, 0.0F);
                if (serverLevel.m_45786_(this)) {
                    break;
                }
            }
        }
        // Cancelled even when no spot was found, so the original body never runs in this branch.
        ci.cancel();
    }
}

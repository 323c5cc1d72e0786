/*
 * Mixin on MinecraftServer that records, as level creation begins, whether the world is new, and
 * exposes that flag through IResetRespawnBlockPosApi. The flag stays false until createLevels
 * runs.
 */
package com.telvivo.reimus_initial_dimension.mixin;

import com.telvivo.reimus_initial_dimension.IResetRespawnBlockPosApi;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.WorldData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin implements IResetRespawnBlockPosApi {

    @Shadow
    public abstract WorldData m_129910_();

    @Unique
    private boolean yourInitialDimension$newWorld;

    /**
     * HEAD reads the save before any level exists. In the stub server each created level adds a
     * save entry, so a later check would always see an old world.
     */
    @Inject(method = "createLevels", at = @At("HEAD"))
    private void createLevelsMixin(CallbackInfo ci){
        // Only a new world puts its spawn in the initial dimension
        yourInitialDimension$newWorld = !m_129910_().m_6535_();
    }

    @Override
    public boolean yourInitialDimension$isNewWorld() {
        return yourInitialDimension$newWorld;
    }
}

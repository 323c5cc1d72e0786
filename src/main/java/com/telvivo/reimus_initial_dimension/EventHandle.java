/*
 * Forge level-load handlers that, when the server reports a new world, move the shared spawn into
 * the configured dimension and record that dimension in InitialDimensionData.
 * setUpCreateSpawnPositionPre first sets a fallback spawn at a chunk's center column. It then
 * scans surrounding chunks through getSpawnPosInChunk, which asks getAllWorldRespawnPos column by
 * column for a standable block. ServerPlayerMixin reuses getAllWorldRespawnPos for its own search.
 * setUpCreateRespawnPositionPre creates the data when the Level.f_46428_ level loads and writes
 * the dimension when the configured level loads, so that level must load first.
 */
package com.telvivo.reimus_initial_dimension;

import com.telvivo.reimus_initial_dimension.saveddata.InitialDimensionData;

import javax.annotation.Nullable;

import net.minecraft.SharedConstants;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Both static handlers receive every LevelEvent.Load, so each filters the level before acting.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "reimus_initial_dimension")
public class EventHandle {

    @SubscribeEvent
    public static void setUpCreateSpawnPositionPre(LevelEvent.Load event){
        LevelAccessor levelAccessor = event.getLevel();
        MinecraftServer server = levelAccessor.m_7654_();
        // Levels without a server stop here; past this check the accessor is assumed to be a
        // ServerLevel.
        if(server == null) {
            return;
        }

        ServerLevel serverLevel = (ServerLevel) levelAccessor;
        // Runs only for a new world and only in the configured dimension; every other level keeps
        // its spawn.
        if(!((IResetRespawnBlockPosApi)server).yourInitialDimension$isNewWorld() || !serverLevel.m_46472_().equals(ReimusInitialDimensionMod.Config.getDimension())){
            return;
        }

        ServerChunkCache serverchunkcache = serverLevel.m_7726_();
        ChunkPos chunkpos = new ChunkPos(serverchunkcache.m_214994_().m_224579_().m_183230_());
        // i starts as the generator's height; below the level minimum it is replaced by the
        // WORLD_SURFACE height at the chunk's center column (offset 8, 8).
        int i = serverchunkcache.m_8481_().m_142051_(serverLevel);
        if (i < serverLevel.m_141937_()) {
            BlockPos blockpos = chunkpos.m_45615_();
            i = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, blockpos.m_123341_() + 8, blockpos.m_123343_() + 8);
        }

        // This fallback spawn stays if the search below finds no spot.
        serverLevel.m_6106_().m_7250_(chunkpos.m_45615_().m_7918_(8, i, 8), 0.0F);
        // Search the surrounding chunks (a square of radius d) for a valid spawn position
        int d = 10;
        // With d = 10, r = 21; i1 % r and i1 / r give offsets from -d to d, e.g. i1 = 22 gives
        // (-9, -9).
        int r = 2 * d + 1;
        for(int i1 = 0; i1 < Mth.m_144944_(r); ++i1) {
            int x = i1 % r - d;
            int z = i1 / r - d;
            // Chunks are scanned row by row from the (-d, -d) corner, so the first hit need not be
            // the chunk nearest the center.
            BlockPos blockpos1 = getSpawnPosInChunk(serverLevel, new ChunkPos(chunkpos.f_45578_ + x, chunkpos.f_45579_ + z));
            if (blockpos1 != null) {
                serverLevel.m_6106_().m_7250_(blockpos1, 0.0F);
                // The first valid position replaces the fallback spawn and ends the search.
                break;
            }
        }
    }


    @SubscribeEvent
    public static void setUpCreateRespawnPositionPre(LevelEvent.Load event){
        LevelAccessor levelAccessor = event.getLevel();
        MinecraftServer server = levelAccessor.m_7654_();
        if(server == null) {
            return;
        }

        ServerLevel serverLevel = (ServerLevel) levelAccessor;
        // Loading this level registers InitialDimensionData, with InitialDimensionData::new as the
        // factory.
        if(serverLevel.m_46472_().equals(Level.f_46428_)){
            // Make sure the saved data exists in the overworld
            serverLevel.m_8895_().m_164861_(InitialDimensionData::load,InitialDimensionData::new, InitialDimensionData.FILE_NAME);
        }else if(((IResetRespawnBlockPosApi)server).yourInitialDimension$isNewWorld() && serverLevel.m_46472_().equals(ReimusInitialDimensionMod.Config.getDimension())){
            InitialDimensionData data = server.m_129783_()
                    .m_8895_()
                    .m_164858_(InitialDimensionData::load,InitialDimensionData.FILE_NAME);

            // States the precondition that the data was created when the Level.f_46428_ level
            // loaded.
            assert data != null;
            // PlayerListMixin and ServerPlayerMixin read this dimension to place new players and
            // respawns.
            data.setDimension(ReimusInitialDimensionMod.Config.getDimension());
        }
    }

    /**
     * Returns a spot in column (x, z) or null. When f_63856_ holds, the scan starts at the
     * generator's height instead of MOTION_BLOCKING. A start below the level minimum gives null.
     * So does a WORLD_SURFACE height at or below the start but above OCEAN_FLOOR.
     */
    public static BlockPos getAllWorldRespawnPos(ServerLevel serverLevel,int x,int z){
        boolean hasCeiling = serverLevel.m_6042_().f_63856_();
        // x and z are block coordinates; & 15 picks the column inside the chunk, e.g. x = -1 gives
        // 15.
        LevelChunk levelchunk = serverLevel.m_6325_(SectionPos.m_123171_(x), SectionPos.m_123171_(z));
        int i = hasCeiling ? serverLevel.m_7726_().m_8481_().m_142051_(serverLevel) : levelchunk.m_5885_(Heightmap.Types.MOTION_BLOCKING, x & 15, z & 15);
        if (i < serverLevel.m_141937_()) {
            return null;
        }else {
            int j = levelchunk.m_5885_(Heightmap.Types.WORLD_SURFACE, x & 15, z & 15);
            if (j <= i && j > levelchunk.m_5885_(Heightmap.Types.OCEAN_FLOOR, x & 15, z & 15)) {
                return null;
            }else {
                BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
                // Walks down from i + 1; the first block failing the fluid test ends the search
                // with null, and the first passing Block.m_49918_ upward yields the result.
                for(int k = i + 1; k >= serverLevel.m_141937_(); --k) {
                    blockpos$mutableblockpos.m_122178_(x, k, z);
                    BlockState blockstate = serverLevel.m_8055_(blockpos$mutableblockpos);
                    if (!blockstate.m_60819_().m_76178_()) {
                        break;
                    }

                    if (Block.m_49918_(blockstate.m_60812_(serverLevel, blockpos$mutableblockpos), Direction.UP)) {
                        return blockpos$mutableblockpos.m_7494_().m_7949_();
                    }
                }
                return null;
            }
        }
    }

    @Nullable
    public static BlockPos getSpawnPosInChunk(ServerLevel serverLevel, ChunkPos chunkPos) {
        // Chunks rejected by SharedConstants.m_183707_ give null, so the caller moves to the next
        // chunk.
        if (SharedConstants.m_183707_(chunkPos)) {
            return null;
        } else {
            // i is passed as x and j as z, both inclusive; the first column with a spot wins.
            for(int i = chunkPos.m_45604_(); i <= chunkPos.m_45608_(); ++i) {
                for(int j = chunkPos.m_45605_(); j <= chunkPos.m_45609_(); ++j) {
                    BlockPos blockpos = getAllWorldRespawnPos(serverLevel,i,j);
                    if (blockpos != null) {
                        return blockpos;
                    }
                }
            }

            return null;
        }
    }

}

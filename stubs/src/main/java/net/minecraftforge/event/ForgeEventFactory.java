// Forge stand-in
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    // No other mod cancels it here
    public static boolean onPlayerSpawnSet(Player player, ResourceKey<Level> dimension, BlockPos pos, boolean forced) {
        return false;
    }
}

// Minecraft stand-in
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public class WritableLevelData {
    public BlockPos spawn;

    public WritableLevelData(BlockPos spawn) { this.spawn = spawn; }

    /**
     * The angle is dropped, while the game keeps it with the spawn.
     */
    public void m_7250_(BlockPos pos, float angle) { spawn = pos; }
}

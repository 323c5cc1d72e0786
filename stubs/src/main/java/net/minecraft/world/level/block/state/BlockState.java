// Minecraft stand-in: air or stone, no fluids
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {
    public static final BlockState AIR = new BlockState(false), STONE = new BlockState(true);

    public FluidState m_60819_() { return new FluidState(true); }

    public VoxelShape m_60812_(Level level, BlockPos pos) { return new VoxelShape(solid); }

    public record FluidState(boolean m_76178_) {}

    public record VoxelShape(boolean full) {}
}

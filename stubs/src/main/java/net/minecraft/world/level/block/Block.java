// Minecraft stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState.VoxelShape;

public class Block {
    /**
     * The direction is ignored, while the game tests that face of the shape.
     */
    public static boolean m_49918_(VoxelShape shape, Direction direction) { return shape.full(); }
}

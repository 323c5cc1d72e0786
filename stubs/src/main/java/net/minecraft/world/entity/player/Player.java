// Minecraft stand-in
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Player {
    protected Level level;
    private BlockPos position;
    private final GameProfile profile;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        this.level = level;
        this.position = pos;
        this.profile = profile;
    }

    public GameProfile getGameProfile() { return profile; }
    public Level level() { return level; }
    public BlockPos blockPosition() { return position; }

    /**
     * Both angles are ignored, while the game stores them as the rotation.
     */
    public void m_20035_(BlockPos pos, float yRot, float xRot) { position = pos; }
}

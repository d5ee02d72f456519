// Host stand-in.
package net.minecraft.world.level.border;
import net.minecraft.core.*;
public record WorldBorder(double size) {
    /**
     * Always centred on the origin here, unlike the game's movable border.
     */
    public boolean m_61937_(BlockPos pos) { return Math.abs(pos.x() + 0.5) < size / 2 && Math.abs(pos.z() + 0.5) < size / 2; }
}

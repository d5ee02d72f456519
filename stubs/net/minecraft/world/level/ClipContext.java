// Host stand-in.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public class ClipContext {
    public enum Block { COLLIDER }
    public enum Fluid { NONE }
    public final Vec3 from, to;
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; }
    /**
     * Gives only a full cube or nothing, unlike Minecraft, which uses each block's own collision
     * shape.
     */
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60734_().collides ? Shapes.block() : Shapes.m_83040_(); }
}

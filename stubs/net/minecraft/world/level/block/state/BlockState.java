// Host stand-in.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
public record BlockState(Block block) {
    public Block m_60734_() { return block; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    /**
     * Ignores pos and face and uses one flag, while Minecraft checks the shape of that face.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return block.sturdy; }
}

// Host stand-in.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
public class Block {
    public static final Map<String, Block> BY_NAME = new HashMap<>();
    public final boolean sturdy, collides, liquid;
    public final List<TagKey<Block>> tags;
    public final BlockState state = new BlockState(this);
    @SafeVarargs public Block(String name, boolean sturdy, boolean collides, boolean liquid, TagKey<Block>... tags) {
        this.sturdy = sturdy; this.collides = collides; this.liquid = liquid; this.tags = List.of(tags); BY_NAME.put(name, this);
    }
    public static final Block AIR = new Block("air", false, false, false), STONE = new Block("stone", true, true, false);
    static {
        new Block("glass", true, true, false, Tags.Blocks.GLASS);
        new Block("glass_pane", false, true, false, Tags.Blocks.GLASS_PANES);
        new Block("oak_fence", false, true, false, BlockTags.f_13039_, Tags.Blocks.FENCES);
        new Block("oak_fence_gate", false, true, false, BlockTags.f_13055_, Tags.Blocks.FENCE_GATES);
        new LeavesBlock("oak_leaves");
        new Block("water", false, false, true);
    }
}

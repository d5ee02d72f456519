// Host stand-in.
package net.minecraft.tags;
import net.minecraft.world.level.block.*;
public final class BlockTags {
    public static final TagKey<Block> f_13039_ = new TagKey<>("minecraft:fences"), f_13055_ = new TagKey<>("minecraft:fence_gates");
}

// Host stand-in.
package net.minecraftforge.common;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
public final class Tags {
    public static final class Blocks {
        public static final TagKey<Block> GLASS = new TagKey<>("forge:glass"), GLASS_PANES = new TagKey<>("forge:glass_panes"),
            FENCES = new TagKey<>("forge:fences"), FENCE_GATES = new TagKey<>("forge:fence_gates");
    }
}

// Host stand-in.
package net.minecraftforge.common;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int background, highlight;
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int background, int highlight, Item.Properties properties) {
        super(properties); this.type = type; this.background = background; this.highlight = highlight;
    }
    public EntityType<? extends Mob> getType() { return type.get(); }
    public int getColor(int tint) { return tint == 0 ? background : highlight; }
    /**
     * Spawns the mob straight at the block's centre with a random yaw, whereas the library item
     * spawns only when a player uses it on a block.
     */
    public Mob use(ServerLevel level, BlockPos pos) {
        Mob mob = type.get().m_20615_(level);
        mob.m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, level.f_46441_.m_188501_() * 360, 0);
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        return mob;
    }
}

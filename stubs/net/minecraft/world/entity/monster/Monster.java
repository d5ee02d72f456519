// Host stand-in.
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    @Override protected boolean m_8028_() { return true; }
    /**
     * Only four attributes here; the game's also adds armor and other living-entity attributes.
     */
    public static AttributeSupplier.Builder m_33035_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22277_, 16).m_22268_(Attributes.f_22281_, 2);
    }
}

// Host stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
    static {
        AttributeSupplier.TYPES.put(EntityType.PLAYER, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1).m_22265_());
    }
    public final String name;
    public String gameMode = "survival";
    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public boolean m_7500_() { return gameMode.equals("creative"); }
    @Override public boolean m_5833_() { return gameMode.equals("spectator"); }
    /**
     * Fixed at 1.62 for every pose; Minecraft lowers the eye height when crouching, swimming or
     * sleeping.
     */
    @Override protected float m_6431_(Pose pose, EntityDimensions dimensions) { return 1.62F; }
}

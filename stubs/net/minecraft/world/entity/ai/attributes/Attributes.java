// Host stand-in.
package net.minecraft.world.entity.ai.attributes;
public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health"), f_22279_ = new Attribute("generic.movement_speed"),
        f_22277_ = new Attribute("generic.follow_range"), f_22281_ = new Attribute("generic.attack_damage"), f_22278_ = new Attribute("generic.knockback_resistance");
}

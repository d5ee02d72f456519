// Host stand-in: Minecraft.
package net.minecraft.network.syncher;
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Long> f_244073_ = new EntityDataSerializer<>() {};
}

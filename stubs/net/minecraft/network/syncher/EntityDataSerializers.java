// Host stand-in.
package net.minecraft.network.syncher;
public final class EntityDataSerializers {
    public static final Class<Integer> f_135028_ = Integer.class;
    public static final Class<Long> f_244073_ = Long.class;
}

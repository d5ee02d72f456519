// Host stand-in.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected boolean f_119578_, f_119582_;
    protected int f_119579_;
    protected float f_119573_, f_119574_;
    protected double f_119575_, f_119576_, f_119577_;
    protected SoundInstance.Attenuation f_119580_;
    private final ResourceLocation location;
    private boolean stopped;
    /**
     * Keeps only the event's id; source and random are ignored, whereas Minecraft's constructor
     * stores them.
     */
    protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, RandomSource random) { location = event.location(); }
    @Override public ResourceLocation location() { return location; }
    public boolean isLooping() { return f_119578_; }
    public boolean isStopped() { return stopped; }
    protected final void m_119609_() { stopped = true; }
    public abstract void m_7788_();
    @Override public boolean m_7784_() { return false; }
    @Override public boolean m_7767_() { return true; }
}

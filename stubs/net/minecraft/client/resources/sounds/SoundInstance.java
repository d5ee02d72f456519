// Host stand-in.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.*;
public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
    ResourceLocation location();
    boolean m_7784_();
    boolean m_7767_();
}

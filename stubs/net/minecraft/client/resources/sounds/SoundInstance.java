// Host stand-in: Minecraft.
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.ResourceLocation;
public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
    ResourceLocation location();
    boolean m_7784_();
    boolean m_7767_();
}

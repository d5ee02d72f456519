// Host stand-in.
package net.minecraft.client;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.sounds.*;
import net.minecraft.server.packs.resources.*;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public boolean paused;
    private final SoundManager sounds = new SoundManager();
    private final ResourceManager resources = new ResourceManager();
    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }
    public SoundManager m_91106_() { return sounds; }
    public ResourceManager m_91098_() { return resources; }
}

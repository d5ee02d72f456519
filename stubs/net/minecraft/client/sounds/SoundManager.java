// Host stand-in.
package net.minecraft.client.sounds;
import com.google.gson.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
public class SoundManager {
    public final List<SoundInstance> active = new ArrayList<>();
    /**
     * Unlike Minecraft, which plays audio, this only reads the first entry in sounds.json, throws
     * if a file is missing and records the sound as active.
     */
    public void m_120367_(SoundInstance sound) {
        if (!sound.m_7767_()) return;
        ResourceLocation id = sound.location();
        ResourceManager resources = Minecraft.m_91087_().m_91098_();
        JsonElement entry = resources.json(new ResourceLocation(id.namespace(), "sounds.json")).getAsJsonObject(id.path()).getAsJsonArray("sounds").get(0);
        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("name").getAsString() : entry.getAsString();
        int colon = name.indexOf(':');
        resources.require(new ResourceLocation(colon < 0 ? "minecraft" : name.substring(0, colon), "sounds/" + name.substring(colon + 1) + ".ogg"));
        active.add(sound);
        System.out.println("sound start " + id + (sound instanceof AbstractTickableSoundInstance t && t.isLooping() ? " (loop)" : ""));
    }
    public void m_120399_(SoundInstance sound) { if (active.remove(sound)) System.out.println("sound stop " + sound.location()); }
    public boolean m_120403_(SoundInstance sound) { return active.contains(sound); }
    public void tick() {
        for (SoundInstance s : List.copyOf(active)) if (s instanceof AbstractTickableSoundInstance t) { t.m_7788_(); if (t.isStopped()) m_120399_(t); }
    }
}

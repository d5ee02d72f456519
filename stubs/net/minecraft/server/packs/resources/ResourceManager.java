// Host stand-in.
package net.minecraft.server.packs.resources;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
public class ResourceManager {
    /**
     * Looks only on the classpath under assets/, unlike Minecraft, which searches the loaded
     * resource packs.
     */
    public Optional<Resource> m_213713_(ResourceLocation id) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path())).map(Resource::new);
    }
    public Resource require(ResourceLocation id) { return m_213713_(id).orElseThrow(() -> new IllegalStateException("Missing resource " + id)); }
    public JsonObject json(ResourceLocation id) {
        try (Reader reader = require(id).m_215508_()) { return JsonParser.parseReader(reader).getAsJsonObject(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}

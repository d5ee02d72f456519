// Host stand-in: Minecraft.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
public record Resource(URL url) {
    public BufferedReader m_215508_() throws IOException { return new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)); }
}

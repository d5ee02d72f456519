// Host stand-in.
package net.minecraft.server.packs.resources;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
public record Resource(URL url) {
    public BufferedReader m_215508_() throws IOException { return new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)); }
}

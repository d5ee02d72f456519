// Host stand-in.
package net.minecraftforge.client.event;
import java.util.*;
import net.minecraft.server.packs.resources.*;
public class RegisterClientReloadListenersEvent {
    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}

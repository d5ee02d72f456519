// Host stand-in: Forge.
package net.minecraftforge.client.event;
import java.util.*;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
public class RegisterClientReloadListenersEvent {
    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();
    public void registerReloadListener(ResourceManagerReloadListener listener) { listeners.add(listener); }
}

// Host stand-in.
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;
public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();
    public void register(Object target) {
        boolean type = target instanceof Class<?>;
        for (Method m : type ? ((Class<?>) target).getMethods() : target.getClass().getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == type) listen(m.getParameterTypes()[0], event -> {
                try { m.invoke(type ? null : target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause() != null ? e.getCause() : e); }
            });
    }
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) { listen((Class<T>) TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener); }
    @SuppressWarnings("unchecked")
    public <T> void listen(Class<T> type, Consumer<? super T> listener) { listeners.add(new AbstractMap.SimpleEntry<>(type, (Consumer<Object>) listener)); }
    /**
     * Calls matching listeners in registration order with no priorities or cancellation, while
     * Forge's bus orders by priority and reports cancellation.
     */
    public void post(Object event) { for (var l : List.copyOf(listeners)) if (l.getKey().isInstance(event)) l.getValue().accept(event); }
}

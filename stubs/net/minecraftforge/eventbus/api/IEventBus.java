// Stand-in for Forge (the host), not its code: an event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IEventBus {
    /** Calls the object's public @SubscribeEvent methods for each posted event that their parameter takes. */
    void register(Object target);

    <E> E post(E event);

    static IEventBus create() {
        List<Map.Entry<Object, Method>> handlers = new ArrayList<>();
        return new IEventBus() {
            @Override public void register(Object target) {
                for (Method method : target.getClass().getMethods())
                    if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(Map.entry(target, method));
            }

            // Handlers run in registration order and the event itself comes back, while Forge
            // orders them by priority and returns whether the event was cancelled.
            @Override public <E> E post(E event) {
                for (Map.Entry<Object, Method> handler : List.copyOf(handlers)) {
                    if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        handler.getValue().invoke(handler.getKey(), event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return event;
            }
        };
    }
}

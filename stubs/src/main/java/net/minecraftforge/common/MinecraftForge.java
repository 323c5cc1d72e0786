// Forge stand-in: the event bus
package net.minecraftforge.common;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Method> listeners = new ArrayList<>();

        public void register(Class<?> subscriber) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }

        /**
         * Listeners run in registration order with no priority or cancellation, unlike Forge's
         * bus, whose post reports cancellation.
         */
        public void post(Object event) {
            for (Method method : listeners) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}

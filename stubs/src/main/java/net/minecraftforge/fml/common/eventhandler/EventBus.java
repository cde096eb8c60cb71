// Stand-in for Forge 1.12.2: the event bus. Handlers hear an event by priority, then in the order registered.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null) {
                // Registering the same object twice adds its handlers again here, whereas Forge
                // ignores a repeat registration.
                handlers.add(new Handler(target, method, subscription.priority()));
            }
        }
    }

    public boolean post(Event event) {
        List<Handler> listeners = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                listeners.add(handler);
            }
        }
        listeners.sort(Comparator.comparing(handler -> handler.priority));
        // Every matching handler runs even after cancellation, whereas Forge skips handlers not
        // marked receiveCanceled.
        for (Handler handler : listeners) {
            try {
                handler.method.invoke(handler.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    private static final class Handler {
        final Object target;
        final Method method;
        final EventPriority priority;

        Handler(Object target, Method method, EventPriority priority) {
            this.target = target;
            this.method = method;
            this.priority = priority;
        }
    }
}

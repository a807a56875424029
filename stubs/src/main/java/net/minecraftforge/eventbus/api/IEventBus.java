// Stand-in for Forge's IEventBus: handlers are called by event type, in the order they were added; a canceled event goes no further.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    boolean post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, Consumer<Event> handler) {}
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            /** A class subscribes its static handlers, an object its instance handlers. */
            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method m : type.getMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                    listeners.add(new Listener(m.getParameterTypes()[0], event -> {
                        try {
                            m.invoke(isClass ? null : target, event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> consumer) {
                listeners.add(new Listener(null, (Consumer<Event>) consumer));
            }

            @Override
            public boolean post(Event event) {
                for (Listener listener : List.copyOf(listeners)) {
                    if (event.isCanceled()) break;
                    if (listener.type() != null) {
                        if (listener.type().isInstance(event)) listener.handler().accept(event);
                        continue;
                    }
                    // A lambda's event type is not kept at run time: a cast that fails on entry means another type.
                    try {
                        listener.handler().accept(event);
                    } catch (ClassCastException e) {
                        if (!e.getStackTrace()[0].getMethodName().equals("post")) throw e;
                    }
                }
                return event.isCanceled();
            }
        };
    }
}

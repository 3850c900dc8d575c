// Stand-in for PalladiumCore: a simple listener list; invoker() calls every registered listener in order.
package net.threetag.palladiumcore.event;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        this.invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            // Listener results are dropped and null returned; PalladiumCore's result events
            // instead stop at a cancelling listener.
            for (T listener : new ArrayList<>(this.listeners)) {
                method.invoke(listener, args);
            }
            return null;
        });
    }

    public void register(T listener) {
        this.listeners.add(listener);
    }

    public T invoker() {
        return this.invoker;
    }

    public void forEach(Consumer<T> action) {
        new ArrayList<>(this.listeners).forEach(action);
    }
}

// Stand-in for Forge 47: a plain synchronous event bus (listener lists, subtype delivery, cancel handling).
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listener order: by priority (HIGHEST first), and within one priority strictly in registration order
 * (the order of register/addListener calls; for register(Object) the methods of one target in the order
 * reflection lists them, sorted by name so the order is stable). The mod uses no priorities, so all its
 * listeners run in registration order.
 * A listener receives every event that is an instance of its parameter type (so a PlayerInteractEvent
 * listener gets all its subtypes). Once an event is cancelled, later listeners are skipped unless they
 * were registered with receiveCanceled. post returns true if the event ended cancelled.
 * addListener(Consumer) with a lambda / method reference: the parameter type cannot be read from a
 * lambda, so on first delivery the consumer is called; a ClassCastException raised by the lambda's own
 * argument cast (its frame is hidden, so the top visible frame is this bus's callConsumer) means "not
 * this listener's type": the exception's message names the parameter type, which is then remembered.
 */
public class EventBus implements IEventBus {
    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to class (\\S+)");

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private final java.util.Set<Object> registeredTargets = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private long nextSeq;

    public EventBus() {
        this("bus");
    }

    public EventBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void register(Object target) {
        synchronized (this) {
            // Registering the same class / object twice is ignored (its listeners would otherwise run twice).
            if (!registeredTargets.add(target)) return;
        }
        List<Method> found = new ArrayList<>();
        if (target instanceof Class<?> cls) {
            for (Method m : cls.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                    found.add(m);
                }
            }
        } else {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (!Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(SubscribeEvent.class)) {
                        found.add(m);
                    }
                }
            }
        }
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (Method m : found) {
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            }
            m.setAccessible(true);
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            Object receiver = target instanceof Class<?> ? null : target;
            Consumer<Event> invoker = event -> invokeMethod(m, receiver, event);
            addInternal(new Listener(target, params[0], sub.priority(), sub.receiveCanceled(), invoker));
        }
    }

    private static void invokeMethod(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        Class<?> type = typeFromGenericInterface(consumer.getClass());
        addInternal(new Listener(consumer, type, priority, receiveCancelled, (Consumer<Event>) consumer));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        addInternal(new Listener(consumer, eventType, priority, receiveCancelled, (Consumer<Event>) consumer));
    }

    /** For a plain (non-lambda) Consumer implementation, its declared Consumer<X> gives the type. */
    private static Class<?> typeFromGenericInterface(Class<?> cls) {
        if (cls.isSynthetic() || cls.isHidden()) return null;
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType pt && pt.getRawType() == Consumer.class
                        && pt.getActualTypeArguments()[0] instanceof Class<?> arg && Event.class.isAssignableFrom(arg)) {
                    return arg;
                }
            }
        }
        return null;
    }

    private synchronized void addInternal(Listener listener) {
        listener.seq = nextSeq++;
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority.ordinal() > listener.priority.ordinal()) i--;
        listeners.add(i, listener);
    }

    @Override
    public synchronized void unregister(Object object) {
        listeners.removeIf(l -> l.owner == object);
        registeredTargets.remove(object);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.dispatch(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    /** The lambda's own argument cast fails inside a hidden frame, so this is the top visible frame. */
    private static void callConsumer(Consumer<Event> consumer, Event event) {
        consumer.accept(event);
    }

    private static boolean thrownByArgumentCast(ClassCastException e, Consumer<Event> consumer) {
        StackTraceElement[] st = e.getStackTrace();
        int i = 0;
        // With -XX:+ShowHiddenFrames, or for a plain class's bridge method, skip the consumer's own frame.
        while (i < st.length && (st[i].getClassName().contains("$$Lambda")
                || (st[i].getClassName().equals(consumer.getClass().getName()) && st[i].getMethodName().equals("accept")))) {
            i++;
        }
        return i < st.length && st[i].getClassName().equals(EventBus.class.getName())
                && st[i].getMethodName().equals("callConsumer");
    }

    private static final class Listener {
        final Object owner;
        Class<?> type;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> invoker;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();
        long seq;

        Listener(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> invoker) {
            this.owner = owner;
            this.type = type;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.invoker = invoker;
        }

        void dispatch(Event event) {
            if (type != null) {
                if (type.isInstance(event)) invoker.accept(event);
                return;
            }
            Class<?> cls = event.getClass();
            Boolean known;
            synchronized (accepts) {
                known = accepts.get(cls);
            }
            if (known == Boolean.FALSE) return;
            if (known == Boolean.TRUE) {
                callConsumer(invoker, event);
                return;
            }
            try {
                callConsumer(invoker, event);
                synchronized (accepts) {
                    accepts.put(cls, Boolean.TRUE);
                }
            } catch (ClassCastException e) {
                if (!thrownByArgumentCast(e, invoker)) throw e;
                synchronized (accepts) {
                    accepts.put(cls, Boolean.FALSE);
                }
                learnType(e);
            }
        }

        private void learnType(ClassCastException e) {
            String msg = e.getMessage();
            if (msg == null) return;
            Matcher m = CAST_TARGET.matcher(msg);
            if (!m.find()) return;
            try {
                Class<?> c = Class.forName(m.group(1), false, invoker.getClass().getClassLoader());
                if (Event.class.isAssignableFrom(c)) type = c;
            } catch (ClassNotFoundException | LinkageError ignored) {
                // keep deciding per event class
            }
        }
    }
}

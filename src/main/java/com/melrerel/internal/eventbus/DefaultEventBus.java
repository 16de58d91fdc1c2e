/*
 * A process-wide publish/subscribe hub. getInstance lazily creates a single bus using
 * double-checked locking on the class object. Listeners are kept in a copy-on-write list, and
 * postEvent and postException pass an event id with a payload or an exception to each registered
 * listener on the caller's thread.
 */
package com.melrerel.internal.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultEventBus {

    /**
     * Iteration runs over a snapshot, so concurrent subscribe calls cannot break an ongoing post.
     * Each add or remove copies the backing array.
     */
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    private static volatile DefaultEventBus instance;

    public static final String EVENT_KEY_REGISTER_DEVICE = "registerDevice";

    private DefaultEventBus() {}

    /**
     * The local copy avoids a second volatile read on the fast path, and the re-check inside the
     * lock stops two threads from each creating a bus.
     */
    public static DefaultEventBus getInstance() {
        DefaultEventBus localInstance = instance;
        if (localInstance == null) {
            synchronized (DefaultEventBus.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new DefaultEventBus();
                }
            }
        }
        return localInstance;
    }

    public <T> void subscribe(EventListener<T> eventListener) {
        // Duplicates are allowed: a listener subscribed twice receives each event twice, and
        // unsubscribe removes only its first occurrence.
        eventListeners.add(eventListener);
    }

    public <T> void unsubscribe(EventListener<T> eventListener) {
        eventListeners.remove(eventListener);
    }

    public void unsubscribeAll() {
        eventListeners.clear();
    }

    public <T> void postEvent(String id, T data) {
        // Listeners run synchronously on the posting thread, in subscription order, and null
        // entries are skipped. Subscribing or unsubscribing from inside a listener does not
        // affect the event already being delivered.
        for (EventListener listener : eventListeners) {
            if (listener != null) {
                listener.onEvent(id, data);
            }
        }
    }

    /**
     * Each listener receives the exception in subscription order, on the calling thread.
     */
    public void postException(String eventId, Exception exception) {
        for (EventListener listener : eventListeners) {
            listener.onException(eventId, exception);
        }
    }
}

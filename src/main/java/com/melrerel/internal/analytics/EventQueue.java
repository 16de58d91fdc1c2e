/*
 * A queue of analytics events: peek reads the head without removing it, poll removes it.
 */
package com.melrerel.internal.analytics;

import com.melrerel.analytics.Event;

public interface EventQueue {
    Event peek();

    Event poll();

    void add(Event event);

    boolean isEmpty();
}
